/*
 * Suspending local lookup of bird images for a zone id, narrowed by an integer type.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Image

interface ImagesLocalDataSource {

    suspend fun getImagesBirdsByZone(idZone: String, type: Int): List<Image>
}
