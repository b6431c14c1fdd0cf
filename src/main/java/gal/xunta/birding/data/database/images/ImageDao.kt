/*
 * Room data-access interface for the image table: full reads, single and bulk inserts that
 * overwrite a row with a clashing key, and deletes by row or of all rows.
 */
package gal.xunta.birding.data.database.images

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface ImageDao {
    @Query("SELECT * FROM image")
    fun getAll(): List<Image>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(image: Image)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(images: List<Image>)

    @Delete
    fun delete(image: Image)

    @Query("delete from image")
    fun deleteAll()

    /**
     * Both columns must match, so an unmatched zone and type pair gives an empty list.
     */
    @Query("SELECT * from image where id_zone=:idZone and type=:type")
    fun getImagesByZoneAndType(idZone: String, type: Int): List<Image>
}
