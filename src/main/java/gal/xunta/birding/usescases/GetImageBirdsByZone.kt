/*
 * Fetches a zone's images filtered by an integer type, delegating both arguments to the images
 * repository.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.ImagesRepository
import gal.xunta.birding.domain.Image

class GetImageBirdsByZone(private val imagesRepository: ImagesRepository) {

    suspend operator fun invoke(idZone: String, type: Int): List<Image> = imagesRepository.getImagesByZoneAndType(idZone, type)
}
