/*
 * Returns the images of a zone filtered by a numeric type, delegating to the local source's
 * bird-image lookup.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.source.ImagesLocalDataSource

class ImagesRepository(private val imagesLocalDataSource: ImagesLocalDataSource) {

    suspend fun getImagesByZoneAndType(idZone: String, type: Int) =
        imagesLocalDataSource.getImagesBirdsByZone(idZone, type)
}
