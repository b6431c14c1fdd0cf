/*
 * Declares the Room queries on the entries table: reading all rows or one zone's rows, replacing
 * inserts, deleting by row or by type, and a row count that the data source uses to test for
 * emptiness.
 */
package gal.xunta.birding.data.database.entries

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EntryDao {

    @Query("SELECT * FROM entries")
    fun getAll(): List<Entry>

    /**
     * Rows with a null zone_id never match, because SQL equality with NULL is never true.
     */
    @Query("SELECT * FROM entries WHERE zone_id == :idZone")
    fun getEntriesByZone(idZone: String): List<Entry>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entry: Entry)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(entries: List<Entry>)

    @Delete
    fun delete(entry: Entry)

    /**
     * Removes only the rows whose type equals the argument, not the whole table.
     */
    @Query("DELETE FROM entries WHERE type = :type")
    fun deleteAll(type: Int)

    @Query("SELECT COUNT(*) FROM entries")
    fun entriesCount(): Int

}
