/*
 * Fetches when-to-see records for one language from the remote API and turns every outcome,
 * success or any caught Throwable, into a ResultWrapper.
 */
package gal.xunta.birding.data.api.whenToSee

import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.source.WhenToSeeRemoteDataSource
import gal.xunta.birding.domain.WhenToSee
import java.io.IOException
import retrofit2.HttpException

class WhenToSeeRetrofitDataSource
  : WhenToSeeRemoteDataSource {
  override suspend fun getWhenToSee(langId: String): ResultWrapper<List<WhenToSee>> {
    return try {
      val response = BirdingApi.service.getWhenToSeeResponseDTO(langId)
      // Each DTO is mapped to the domain type with toEntity. A failure during mapping is caught
      // below, the same way a request failure is.
      val whenToSeeList = response.whenToSeeList.map { it.toEntity() }
      ResultWrapper.Success(whenToSeeList)
    } catch (throwable: Throwable) {
      // An IOException means the request did not complete, so it carries no status. An
      // HttpException carries the HTTP code and error body. Anything else becomes a GenericError
      // with both values null.
      when (throwable) {
        is IOException -> ResultWrapper.NetworkError
        is HttpException -> {
          val code = throwable.code()
          val errorResponse = throwable.convertErrorBody()
          ResultWrapper.GenericError(code, errorResponse)
        }
        else -> ResultWrapper.GenericError(null, null)
      }
    }
  }
}
