/*
 * Suspending remote fetch of the full species list for one language string, returned inside a
 * ResultWrapper.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.Specie

interface SpeciesRemoteDataSource {

    suspend fun getSpecies(lang: String): ResultWrapper<List<Specie>>
}
