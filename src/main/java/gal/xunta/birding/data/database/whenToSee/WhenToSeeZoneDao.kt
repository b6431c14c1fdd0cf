/*
 * Room DAO for the when_to_see_zone table. insertAll overwrites any row whose id clashes, while
 * insert keeps Room's default abort on conflict.
 */
package gal.xunta.birding.data.database.whenToSee

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WhenToSeeZoneDao {

    @Query("SELECT * FROM when_to_see_zone")
    fun getAll(): List<WhenToSeeZone>

    @Insert
    fun insert(whenToSeeZone: WhenToSeeZone)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(whenToSeeZoneList: List<WhenToSeeZone>)

    /**
     * Rows are sorted by name, not by the order column, and SQLite sorts null names first.
     */
    @Query("SELECT * FROM when_to_see_zone WHERE when_to_see_id = :whenToSeeId ORDER BY name")
    fun getAllByIdOrdered(whenToSeeId: Int): List<WhenToSeeZone>

    @Delete
    fun delete(whenToSeeZone: WhenToSeeZone)

    @Query("DELETE FROM when_to_see_zone")
    fun deleteAll()
}
