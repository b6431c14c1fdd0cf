/*
 * Fetches sightings from the remote service and maps each transfer object to a domain Sighting.
 * Any error thrown while fetching or mapping is caught and returned as a ResultWrapper value
 * instead of propagating.
 */
package gal.xunta.birding.data.api.sightings

import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.source.SightingsRemoteDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.domain.Sighting
import java.io.IOException
import retrofit2.HttpException

class SightingsRetrofitDataSource : SightingsRemoteDataSource {

    override suspend fun getSightings(): ResultWrapper<List<Sighting>> {
        return try {
            val response = BirdingApi.service.getSightingsResponseDTO()
            val sightings = response.sightings.map { it.toEntity() }
            ResultWrapper.Success(sightings)
        } catch (throwable: Throwable) {
            // IO failures become NetworkError, and HTTP failures keep their status code and
            // converted error body. Anything else, such as a mapping failure, becomes GenericError
            // with both fields null.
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
