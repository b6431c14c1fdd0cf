/*
 * Room data-access interface for the sighting table: full reads, a row count, single and bulk
 * inserts that replace a row with a clashing key, and single deletes.
 */
package gal.xunta.birding.data.database.sightings

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SightingDao {
    @Query("SELECT * FROM sighting")
    fun getAll(): List<Sighting>

    /**
     * COUNT(*) gives 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM sighting")
    fun sightingCount(): Int

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(sighting: Sighting)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(sightings: List<Sighting>)

    @Delete
    fun delete(sighting: Sighting)
}
