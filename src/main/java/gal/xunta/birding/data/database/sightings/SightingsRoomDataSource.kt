/*
 * Serves SightingDao as the local sighting source, running each DAO call on Dispatchers.IO and
 * converting domain sightings with toRoomEntity on save and rows with toEntity on read.
 */
package gal.xunta.birding.data.database.sightings

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.SightingsLocalDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.toRoomEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SightingsRoomDataSource(db: BirdingDatabase) : SightingsLocalDataSource {
    private val sightingDao = db.sightingDao()

    override suspend fun isEmpty() = withContext(Dispatchers.IO) {
        // A count is never negative, so this is true only when the table has no rows.
        sightingDao.sightingCount() <= 0
    }

    override suspend fun saveSightings(sightings: List<gal.xunta.birding.domain.Sighting>) = withContext(Dispatchers.IO) {
        sightingDao.insertAll(sightings.map { it.toRoomEntity() })
    }

    override suspend fun getSightings() = withContext(Dispatchers.IO) {
        sightingDao.getAll().map { it.toEntity() }
    }
}
