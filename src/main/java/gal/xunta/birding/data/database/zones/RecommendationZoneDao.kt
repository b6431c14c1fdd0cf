/*
 * Room access to the RecommendationZone table: read all rows, clear the table, insert one or many
 * rows, or delete a single row.
 */
package gal.xunta.birding.data.database.zones

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface RecommendationZoneDao {
  @Query("SELECT * FROM RecommendationZone")
  fun getAll(): List<RecommendationZone>

  @Query("DELETE FROM RecommendationZone")
  fun deleteAll()

  /**
   * A row whose id already exists is replaced rather than rejected.
   */
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insertAll(recommendationZones: List<RecommendationZone>)

  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(recommendationZone: RecommendationZone)

  @Delete
  fun delete(recommendationZone: RecommendationZone)
}
