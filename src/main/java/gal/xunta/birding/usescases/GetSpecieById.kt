/*
 * Suspends while the species repository returns the specie matching a string id.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.domain.Specie

class GetSpecieById(private val speciesRepository: SpeciesRepository) {

    suspend operator fun invoke(idSpecie: String): Specie = speciesRepository.getSpecieById(idSpecie)
}
