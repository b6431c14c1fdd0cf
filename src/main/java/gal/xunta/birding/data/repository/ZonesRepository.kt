/*
 * Syncs two separate datasets, zones and best zones, from the server into the local source, and
 * reads them back locally. Each sync method checks its own field (zones or bestPlaces) on the
 * shared update-date record, so either can run without the other. Both follow one order: compare
 * dates, fetch, save, stamp the current time, store the record.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.ZonesLocalDataSource
import gal.xunta.birding.data.source.ZonesRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils

class ZonesRepository(
    private val zonesRemoteDataSource: ZonesRemoteDataSource,
    private val zonesLocalDataSource: ZonesLocalDataSource
) {

    suspend fun syncZones(remoteZonesDate: Long?, langId: String): ResultWrapper<Boolean> {
        val lastUpdate = PreferencesUtils.localDatabaseUpdateDate
        // A null remote date always fetches. Equal dates skip the download and give
        // Success(false), since the check is strictly greater.
        if (remoteZonesDate == null || remoteZonesDate > lastUpdate.zones) {
            when (val zones = zonesRemoteDataSource.getZones(langId)) {
                is ResultWrapper.Success -> {
                    zonesLocalDataSource.saveZones(zones.value)
                    lastUpdate.zones = System.currentTimeMillis()
                    PreferencesUtils.changeLocalDatabaseUpdateDate(lastUpdate)
                    return ResultWrapper.Success(true)
                }
                is ResultWrapper.NetworkError -> return zones
                else -> return ResultWrapper.GenericError()
            }
        }
        return ResultWrapper.Success(false)
    }

    suspend fun syncBestZones(remoteBestZonesDate: Long?, langId: String): ResultWrapper<Boolean> {
        val lastUpdate = PreferencesUtils.localDatabaseUpdateDate
        if (remoteBestZonesDate == null || remoteBestZonesDate > lastUpdate.bestPlaces) {
            when (val bestZones = zonesRemoteDataSource.getBestZones(langId)) {
                is ResultWrapper.Success -> {
                    zonesLocalDataSource.setBestZones(bestZones.value)
                    // Best zones are stamped under bestPlaces, so a zones sync never marks them
                    // current, and vice versa.
                    lastUpdate.bestPlaces = System.currentTimeMillis()
                    PreferencesUtils.changeLocalDatabaseUpdateDate(lastUpdate)
                    return ResultWrapper.Success(true)
                }
                is ResultWrapper.NetworkError -> return bestZones
                else -> return ResultWrapper.GenericError()
            }
        }
        return ResultWrapper.Success(false)
    }

    /**
     * Reads only from the local source, so it reflects the last successful syncZones.
     */
    suspend fun getZonesByIds(zonesIds: List<String>) = zonesLocalDataSource.getZonesByIds(zonesIds)

    suspend fun getBestZones() = zonesLocalDataSource.getBestZones()
}
