/*
 * Room DAO for the when_to_see table, with bulk reads, a row count, inserts and deletes, and a
 * lookup by startDate.
 */
package gal.xunta.birding.data.database.whenToSee

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WhenToSeeDao {

    @Query("SELECT * FROM when_to_see")
    fun getAll(): List<WhenToSee>

    @Query("SELECT count(*) from when_to_see")
    fun whenToSeeCount(): Int

    /**
     * Unlike the single insert, REPLACE overwrites a stored row whose id matches instead of
     * skipping it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(whenToSeeList: List<WhenToSee>)

    @Query("DELETE from when_to_see")
    fun deleteAll()

    /**
     * startDate is not unique, so several rows may match, yet only one is returned.
     */
    @Query("SELECT * FROM when_to_see WHERE startDate = :startDate")
    fun getWhenToSeeByStartDate(startDate: String): WhenToSee

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(whenToSee: WhenToSee)

    @Delete
    fun delete(whenToSee: WhenToSee)
}
