/*
 * Fetches the update values through the shared BirdingApi service and maps them to a DatesUpdate
 * entity inside ResultWrapper.Success. Any thrown failure is returned as a ResultWrapper error
 * value instead of propagating.
 */
package gal.xunta.birding.data.api.dates

import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.DatesRemoteDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.domain.DatesUpdate
import java.io.IOException
import retrofit2.HttpException

class DatesRetrofitDataSource : DatesRemoteDataSource {

    override suspend fun getDates(): ResultWrapper<DatesUpdate> {
        return try {
            val result = BirdingApi.service.getDatesUpdate()
            ResultWrapper.Success(result.toEntity())
        } catch (throwable: Throwable) {
            // IOException becomes NetworkError. HttpException becomes GenericError with its status
            // code and converted error body. Anything else becomes GenericError with both fields
            // null.
            when (throwable) {
                is IOException -> ResultWrapper.NetworkError
                is HttpException -> ResultWrapper.GenericError(
                    throwable.code(),
                    throwable.convertErrorBody()
                )
                else -> {
                    ResultWrapper.GenericError(null, null)
                }
            }
        }
    }
}
