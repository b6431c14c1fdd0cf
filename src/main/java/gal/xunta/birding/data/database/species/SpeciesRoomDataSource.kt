/*
 * Implements the local species source on top of Room. Each call switches to the IO dispatcher
 * before touching the DAO. It converts between Room rows and domain species with toEntity and
 * toRoomEntity. saveSpecies replaces the table's contents, and the other calls read from it.
 */
package gal.xunta.birding.data.database.species

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.SpeciesLocalDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.toRoomEntity
import gal.xunta.birding.domain.Specie
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpeciesRoomDataSource(private val db: BirdingDatabase) : SpeciesLocalDataSource {

    private val specieDao = db.specieDao()

    override suspend fun isEmpty(): Boolean {
        return withContext(Dispatchers.IO) {
            // A count is never negative, so this is true only for an empty table.
            specieDao.speciesCount() <= 0
        }
    }

    override suspend fun saveSpecies(species: List<Specie>) {
        withContext(Dispatchers.IO) {
            // Replace the whole stored list atomically
            db.runInTransaction {
                // Clearing first means only the new list remains; if the insert throws, the
                // transaction rolls back and the old rows stay.
                specieDao.deleteAll()
                specieDao.insertAll(species.map { it.toRoomEntity() })
            }
        }
    }

    override suspend fun getSpecies(): List<Specie> {
        return withContext(Dispatchers.IO) {
            specieDao.getAll().map { it.toEntity() }
        }
    }

    override suspend fun getSpecieById(idSpecie: String): Specie {
        return withContext(Dispatchers.IO) {
            // Throws NullPointerException when no row has this idSpecie.
            specieDao.findById(idSpecie)!!.toEntity()
        }
    }
}
