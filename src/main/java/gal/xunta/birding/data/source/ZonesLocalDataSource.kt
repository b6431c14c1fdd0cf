/*
 * Suspending local store of zones: bulk save, full read, reads by a list of ids, and marking and
 * reading back the best zones.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Zone

interface ZonesLocalDataSource {

    suspend fun getBestZones(): List<Zone>
    /**
     * The element type is a nullable Zone, unlike the other zone lists here, so callers must
     * handle null entries.
     */
    suspend fun getZones(): List<Zone?>
    suspend fun getZonesByIds(zoneIds: List<String>): List<Zone>
    suspend fun saveZones(zones: List<Zone>)
    suspend fun isEmpty(): Boolean
    /**
     * Takes ids as strings, the same shape that ZonesRemoteDataSource.getBestZones returns.
     */
    suspend fun setBestZones(idZones: List<String>)
}
