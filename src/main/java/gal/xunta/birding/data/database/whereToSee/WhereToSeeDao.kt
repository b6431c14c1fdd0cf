/*
 * Room access methods for the where_to_see table: count rows, read all, insert or replace, and
 * delete rows one at a time or all together.
 */
package gal.xunta.birding.data.database.whereToSee

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WhereToSeeDao {
    @Query("SELECT count(id) FROM where_to_see")
    fun whereToSeeCount(): Int

    @Query("SELECT * FROM where_to_see")
    fun getAll(): List<WhereToSee>

    /**
     * With REPLACE, a row whose id or unique whereToSeeId clashes with an existing row first
     * deletes that row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(whereToSeeList: List<WhereToSee>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(whereToSee: WhereToSee)

    @Query("DELETE FROM where_to_see")
    fun deleteAll()

    @Delete
    fun delete(whereToSee: WhereToSee)
}
