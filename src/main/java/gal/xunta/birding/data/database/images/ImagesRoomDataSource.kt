/*
 * Reads a zone's images of one type from Room and maps each row to the domain Image with toEntity.
 */
package gal.xunta.birding.data.database.images

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.ImagesLocalDataSource
import gal.xunta.birding.data.toEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImagesRoomDataSource(db: BirdingDatabase) : ImagesLocalDataSource {
    private val imageDao = db.imageDao()

    override suspend fun getImagesBirdsByZone(idZone: String, type: Int): List<gal.xunta.birding.domain.Image> =
        withContext(Dispatchers.IO) {
            return@withContext imageDao.getImagesByZoneAndType(idZone, type).map {
                it.toEntity()
            }
        }
}
