/*
 * Room queries for the zones table. Reads return ZoneWithRoutes, so each zone comes with the
 * routes whose zone column equals its zone_id. The best-zone flag is reset by clearing every
 * is_best and then setting it for a list of zone_ids, and only rows set to 1 are read back as
 * best.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

@Dao
interface ZoneDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(zone: Zone)

    @Delete
    fun delete(zone: Zone)

    @Query("DELETE FROM zones")
    fun deleteAll()

    @Transaction
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(zones: List<Zone>)

    /**
     * Rows come back with the highest generated id first.
     */
    @Transaction
    @Query("SELECT * FROM zones ORDER BY id DESC")
    fun getAll(): List<ZoneWithRoutes>

    @Transaction
    @Query("SELECT * FROM zones WHERE zone_id IN (:idZone)")
    fun getZonesByIds(idZone: List<String>): List<ZoneWithRoutes>

    @Transaction
    @Query("SELECT * FROM zones where is_best = 1")
    fun getBestZones(): List<ZoneWithRoutes>

    @Query("SELECT count(id) FROM zones")
    fun zoneCount(): Int

    @Transaction
    @Query("UPDATE zones SET is_best = null WHERE is_best is not null")
    fun removeAllBestZones()

    @Transaction
    @Query("UPDATE zones SET is_best = 1 WHERE zone_id IN (:bestZonesId)")
    fun setBestZonesById(bestZonesId: List<String>)
}
