/*
 * Fetches the species list for a language code from the remote service, maps each DTO to a domain
 * Specie, and returns the list wrapped in ResultWrapper.
 */
package gal.xunta.birding.data.api.species

import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.source.SpeciesRemoteDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.domain.Specie
import java.io.IOException
import retrofit2.HttpException

class SpeciesRetrofitDataSource : SpeciesRemoteDataSource {

    override suspend fun getSpecies(lang: String): ResultWrapper<List<Specie>> {
        return try {
            val species = BirdingApi.service.getSpecies(lang).map { it.toEntity() }
            ResultWrapper.Success(species)
        } catch (throwable: Throwable) {
            // IOException gives NetworkError, and HTTP failures carry their code and converted
            // body. Any other throwable gives GenericError(null, null).
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> ResultWrapper.GenericError(
                    throwable.code(),
                    throwable.convertErrorBody()
                )
                else -> ResultWrapper.GenericError(null, null)
            }
        }
    }
}
