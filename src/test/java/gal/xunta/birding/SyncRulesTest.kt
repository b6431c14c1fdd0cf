/*
 * Checks the rules that decide whether each catalogue downloads. A sync runs only when the remote
 * date it is given is after that catalogue's stored date, or when that date is null. Each run
 * stores its own time, so the same remote date is skipped afterwards. The second test checks how
 * DatesRepository behaves when the dates request fails. zonesRoom is shared by both tests and
 * starts TestServer on first use, which sets the URL the Retrofit sources read.
 */
package gal.xunta.birding

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.ResultWrapper.Success
import gal.xunta.birding.data.api.dates.DatesRetrofitDataSource
import gal.xunta.birding.data.api.sightings.SightingsRetrofitDataSource
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.sightings.SightingsRoomDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whenToSee.WhenToSeeRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.DatesRepository
import gal.xunta.birding.data.repository.SightingsRepository
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.data.source.DatesRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.domain.DatesUpdate
import gal.xunta.birding.domain.Zone
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SyncRulesTest {

    private val zonesRoom by lazy { TestServer.start(); ZoneRoomDataSource(theApp.db) }

    @Test
    fun eachCatalogueDownloadsOnlyWhenTheRemoteDateIsNewerOrUnknown() = runBlocking {
        val db = theApp.db
        val species = SpeciesRoomDataSource(db)
        // Its constructor is internal to the app's module.
        val whenToSee = WhenToSeeRoomDataSource::class.java.constructors.single().newInstance(db) as WhenToSeeRoomDataSource
        val whereToSee = WhereToSeeRoomDataSource(db)
        val sightings = SightingsRoomDataSource(db)
        val zones = ZonesRepository(ZoneRetrofitDataSource(), zonesRoom)
        // One lambda per catalogue, in the order own(i) indexes: species, when to see, where to
        // see, zones, best zones, sightings; each is passed the remote date to compare.
        val syncs = listOf<suspend (Long?) -> ResultWrapper<Boolean>>(
            { SpeciesRepository(SpeciesRetrofitDataSource(), species).syncSpecies(it, "en_US") },
            { WhenToSeeRepository(WhenToSeeRetrofitDataSource(), whenToSee).syncWhenToSee(it, "en_US") },
            { WhereToSeeRepository(WhereToSeeRetrofitDataSource(), whereToSee).syncWhereToSee(it, "en_US") },
            { zones.syncZones(it, "en_US") },
            { zones.syncBestZones(it, "en_US") },
            { SightingsRepository(SightingsRetrofitDataSource(), sightings).syncSightings(it) },
        )
        // Each catalogue has its own stored date, all before the device clock; a remote date `plus`
        // after the catalogue's own is asked for (null: unknown).
        fun own(i: Int) = 1735689600000 + 10L * (i + 1)
        // The own(i) values are placed in the DatesUpdate slots that sync i reads, which is why
        // their order here differs from the list above; the values are 10 ms apart, for example
        // own(0) = base + 10 and own(5) = base + 60.
        PreferencesUtils.changeLocalDatabaseUpdateDate(DatesUpdate(0, own(0), own(1), 0, own(4), 0, own(2), own(5), own(3)))
        // plus = 0 gives each sync a remote date equal to its stored one, plus = 1 gives one 1 ms
        // newer, and null gives none.
        suspend fun syncAll(plus: Long?) = syncs.mapIndexed { i, sync -> sync(plus?.let { own(i) + it }) }
        // Five tables for six syncs, because zones and best zones share zonesRoom.
        suspend fun empty() = listOf(species.isEmpty(), whenToSee.isEmpty(), whereToSee.isEmpty(), zonesRoom.isEmpty(), sightings.isEmpty())
        // Equal dates: none of the six downloads (Success(false)), and every table stays empty.
        assertEquals(List(6) { Success(false) }, syncAll(0))
        assertEquals(List(5) { true }, empty())

        // Remote dates 1 ms newer: all six download and every table gets rows.
        assertEquals(List(6) { Success(true) }, syncAll(1))
        assertEquals(List(5) { false }, empty())
        assertEquals(setOf("ria-de-ortigueira", "illas-cies"), zonesRoom.getBestZones().map { it.zoneId }.toSet())
        // Each sync stores when it ran: the same remote date is then skipped, an unknown one is not.
        assertEquals(List(6) { Success(false) }, syncAll(1))
        assertEquals(List(6) { Success(true) }, syncAll(null))
    }

    @Test
    fun offlineDatesFallBackToZeroOnlyWhenZonesAreStored() = runBlocking {
        // This source's getDates always returns NetworkError, to stand for a failed dates request.
        val offline = DatesRepository(object : DatesRemoteDataSource {
            override suspend fun getDates() = ResultWrapper.NetworkError
        }, zonesRoom)
        // With no zone stored, the failure is passed on as NetworkError.
        assertEquals(ResultWrapper.NetworkError, offline.getUpdateDates())
        zonesRoom.saveZones(listOf(Zone(zoneId = "z", entry = null, name = null, background = null, thumbnail = null, isBest = null)))
        // After one zone is saved, the same failure yields all-zero dates, which lets a start go
        // on with the stored data.
        assertEquals(Success(DatesUpdate(0, 0, 0, 0, 0, 0, 0, 0, 0)), offline.getUpdateDates())
        val online = DatesRepository(DatesRetrofitDataSource(), zonesRoom).getUpdateDates()
        // The served dates give zones the same base value that own() builds on.
        assertEquals(1735689600000, (online as Success).value.zones)
    }
}
