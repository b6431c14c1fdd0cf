/*
 * Room DAO for the species table: bulk reads, a row count, insert and delete operations, and a
 * lookup by idSpecie.
 */
package gal.xunta.birding.data.database.species

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface SpecieDao {

    @Query("SELECT * from species")
    fun getAll(): List<Specie>

    @Query("SELECT count(*) from species")
    fun speciesCount(): Int

    /**
     * IGNORE skips any row whose id clashes with an existing row instead of failing the whole
     * batch.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertAll(species: List<Specie>)

    @Query("DELETE from species")
    fun deleteAll()

    /**
     * Returns null when nothing matches; idSpecie is not the key, so duplicates are possible.
     */
    @Query("SELECT * FROM species WHERE idSpecie = :idSpecie")
    fun findById(idSpecie: String): Specie?

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(specie: Specie)

    @Delete
    fun delete(specie: Specie)
}
