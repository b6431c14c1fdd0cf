/*
 * Reads birds from the Room database for the local bird source. Each DAO call runs on the IO
 * dispatcher, so callers can suspend from the main thread, and toEntity turns each row into a
 * domain Bird.
 */
package gal.xunta.birding.data.database.birds

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.database.zones.BirdDao
import gal.xunta.birding.data.source.BirdsLocalDataSource
import gal.xunta.birding.domain.Bird
import gal.xunta.birding.data.toEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BirdsRoomDataSource(db: BirdingDatabase) : BirdsLocalDataSource {

    private val birdDao: BirdDao = db.birdDao()

    override suspend fun isEmpty(): Boolean {
        return withContext(Dispatchers.IO) {
            birdDao.count() <= 0
        }
    }

    override suspend fun getBirds(): List<Bird> {
        return withContext(Dispatchers.IO) {
            birdDao.getAll().map { it.toEntity() }
        }
    }

    /**
     * Returns a single Bird for the zone: whichever row the DAO query yields, converted by
     * toEntity.
     */
    override suspend fun getBirdsByZone(idZone: String): Bird {
        return withContext(Dispatchers.IO) {
            birdDao.getBirdByIdZone(idZone).toEntity()
        }
    }

}
