/*
 * Passes the nullable remote species date and the language id to the species repository, returning
 * its ResultWrapper unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.SpeciesRepository

class SyncSpecies(private val speciesRepository: SpeciesRepository) {

    suspend operator fun invoke(remoteSpeciesDate: Long?, langId: String): ResultWrapper<Boolean> {
        return speciesRepository.syncSpecies(remoteSpeciesDate, langId)
    }

}
