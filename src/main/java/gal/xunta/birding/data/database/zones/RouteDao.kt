/*
 * Blocking Room queries over the Route table, which RouteRoomDataSource runs inside IO-dispatched
 * coroutines.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RouteDao {

  @Query("SELECT * FROM Route")
  fun getAll(): List<Route>

  @Query("SELECT * FROM Route WHERE zone = :idZone")
  fun getByZone(idZone: String): List<Route>

  @Query("DELETE FROM Route")
  fun deleteAll()

  /**
   * Returns the SQLite row id of the row written.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(route: Route): Long

  @Query("SELECT count(id) from Route")
  fun routesCount(): Int

  /**
   * Loads the route together with the images whose id_route equals idRoute.
   */
  @Query("SELECT * FROM Route WHERE id = :idRoute")
  fun findById(idRoute: Int): RouteWithImages

  @Delete
  fun delete(route: Route)
}
