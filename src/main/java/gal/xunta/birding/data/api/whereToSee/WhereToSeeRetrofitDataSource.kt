/*
 * Fetches the remote list for a language id through the shared Retrofit service, maps each DTO to
 * a domain WhereToSee with toEntity, and returns every outcome as a ResultWrapper instead of
 * throwing.
 */
package gal.xunta.birding.data.api.whereToSee

import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.source.WhereToSeeRemoteDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.domain.WhereToSee
import retrofit2.HttpException
import java.io.IOException

class WhereToSeeRetrofitDataSource : WhereToSeeRemoteDataSource {
  override suspend fun getWhereToSee(langId: String): ResultWrapper<List<WhereToSee>> {
    return try {
      val response = BirdingApi.service.getWhereToSeeResponseDTO(langId).whereToSeeList
          .map { item -> item.toEntity() }
      ResultWrapper.Success(response)
    } catch (throwable: Throwable) {
      // IOException becomes NetworkError. HttpException keeps its status code and converted body.
      // Anything else, including a failure inside toEntity, becomes GenericError with both fields
      // null.
      when (throwable) {
        is IOException -> ResultWrapper.NetworkError
        is HttpException -> ResultWrapper.GenericError(throwable.code(), throwable.convertErrorBody())
        else -> ResultWrapper.GenericError(null, null)
      }
    }
  }
}
