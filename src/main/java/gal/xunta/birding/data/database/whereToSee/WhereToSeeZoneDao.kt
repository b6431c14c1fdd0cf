/*
 * Room access methods for the where_to_see_zone link table, which look rows up by parent
 * whereToSeeId or by zoneId.
 */
package gal.xunta.birding.data.database.whereToSee

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface WhereToSeeZoneDao {
    @Query("SELECT * FROM where_to_see_zone")
    fun getAll(): List<WhereToSeeZone>

    @Query("SELECT * FROM where_to_see_zone where whereToSeeId = :whereToSeeId")
    fun getAllByWhereToSeeId(whereToSeeId: String): List<WhereToSeeZone>

    /**
     * A zone can be linked to several entries. LIMIT 1 returns only one of them, with no ORDER BY
     * to fix which one, and null when none match.
     */
    @Query("SELECT * FROM where_to_see_zone where zoneId = :idZone LIMIT 1")
    fun findByZone(idZone: String): WhereToSeeZone?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(whereToSeeZoneList: List<WhereToSeeZone>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(whereToSeeZone: WhereToSeeZone)

    @Query("DELETE FROM where_to_see_zone")
    fun deleteAll()

    @Delete
    fun delete(whereToSeeZone: WhereToSeeZone)
}
