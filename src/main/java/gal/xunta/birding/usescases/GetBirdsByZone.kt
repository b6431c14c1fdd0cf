/*
 * Looks up the birds for a zone id, returned as one Bird, through the birds repository.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.BirdsRepository
import gal.xunta.birding.domain.Bird

class GetBirdsByZone(private val birdsRepository: BirdsRepository) {

    suspend operator fun invoke(idZone: String): Bird = birdsRepository.getBirdsByZone(idZone)
}
