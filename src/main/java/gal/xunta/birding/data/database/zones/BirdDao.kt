/*
 * Blocking Room queries over the Bird table: read all rows, clear the table, insert with
 * replacement, count rows and look up a row by zone.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface BirdDao {

  @Query("SELECT * FROM Bird")
  fun getAll(): List<Bird>

  @Query("DELETE FROM Bird")
  fun deleteAll()

  /**
   * REPLACE overwrites any stored row whose id_bird matches an incoming one.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(birds: List<Bird>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(bird: Bird)

  @Query("SELECT count(id_bird) from Bird")
  fun count(): Int

  @Query("select * from Bird where id_zone  = :idZone")
  fun getBirdByIdZone(idZone: String): Bird

  @Delete
  fun delete(bird: Bird)
}
