/*
 * Stores when-to-see items, their zones and their paragraph entries in Room, behind the local data
 * source interface. Every call switches to the IO dispatcher and works through DAOs taken from the
 * same database. Saving deletes the zones, the when-to-see entries and the items, then inserts
 * each item's zones and paragraphs before the item itself. All of this runs in one transaction, so
 * the delete and the reinsert commit together or not at all.
 */
package gal.xunta.birding.data.database.whenToSee

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.database.entries.EntryDao
import gal.xunta.birding.data.source.WhenToSeeLocalDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.toRoomEntity
import gal.xunta.birding.domain.EntryType
import gal.xunta.birding.domain.WhenToSee
import gal.xunta.birding.domain.WhenToSeeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhenToSeeRoomDataSource internal constructor(db: BirdingDatabase) : WhenToSeeLocalDataSource {

    private val whenToSeeDao = db.whenToSeeDao()

    private val whenToSeeZoneDao = db.whenToSeeZoneDao()

    private val entryDao: EntryDao = db.entryDao()

    private val database = db

    override suspend fun isEmpty(): Boolean = withContext(Dispatchers.IO) {
        whenToSeeDao.whenToSeeCount() <= 0
    }

    // Replaces all stored when-to-see data, zones and paragraphs in a single transaction
    override suspend fun saveWhenToSee(whenToSeeList: List<WhenToSee>) = withContext(Dispatchers.IO) {
        database.runInTransaction {
            database.whenToSeeZoneDao().deleteAll()
            // Only entries whose type column equals the WhenToSee ordinal are removed, so entries
            // of other types stay. Reordering EntryType would change which rows match.
            database.entryDao().deleteAll(EntryType.WhenToSee.ordinal)
            database.whenToSeeDao().deleteAll()
            for (whenToSee in whenToSeeList) {
                // A null zone or paragraph list is skipped, so nothing is inserted for it.
                whenToSee.whenToSeeZones?.let { list -> whenToSeeZoneDao.insertAll(list.map { it.toRoomEntity() }) }
                whenToSee.entryParagraphs?.let { entryDao.insertAll(it.map { content -> content.toRoomEntity() }) }
                whenToSeeDao.insert(whenToSee.toRoomEntity())
            }
        }
    }

    override suspend fun getWhenToSee(): List<WhenToSee> = withContext(Dispatchers.IO) {
        whenToSeeDao.getAll().map { it.toEntity() }
    }

    override suspend fun getWhenToSeeZoneById(whenToSeeId: Int): List<WhenToSeeZone> =
        withContext(Dispatchers.IO) {
            // Zones come back sorted by name, as set by the DAO query.
            whenToSeeZoneDao.getAllByIdOrdered(whenToSeeId).map { it.toEntity() }
        }

    override suspend fun getWhenToSeeByStartDate(startDate: String): WhenToSee =
        withContext(Dispatchers.IO) {
            whenToSeeDao.getWhenToSeeByStartDate(startDate).toEntity()
        }
}
