/*
 * Fetches zones, or the ids of the best zones, for a language id from the shared Retrofit service.
 * Every outcome is returned as a ResultWrapper instead of being thrown. Both methods map errors
 * the same way.
 */
package gal.xunta.birding.data.api.zones

import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.convertErrorBody
import gal.xunta.birding.data.source.ZonesRemoteDataSource
import gal.xunta.birding.domain.Zone
import retrofit2.HttpException
import java.io.IOException

class ZoneRetrofitDataSource : ZonesRemoteDataSource {
  override suspend fun getZones(langId: String): ResultWrapper<List<Zone>> = try {
    val response = BirdingApi.service.getZonesResponseDTO(langId)
    // Each ZoneDTO is converted to a domain Zone before being wrapped.
    ResultWrapper.Success(response.zoneList.map { it.toEntity() })
  } catch (e: Throwable) {
    // An IOException becomes NetworkError. An HTTP failure keeps its status code and converted
    // error body. Any other Throwable becomes GenericError with both values null.
    when (e) {
      is IOException -> ResultWrapper.NetworkError
      is HttpException -> {
        val code = e.code()
        val errorResponse = e.convertErrorBody()
        ResultWrapper.GenericError(code, errorResponse)
      }
      else -> ResultWrapper.GenericError(null, null)
    }
  }

  override suspend fun getBestZones(langId: String): ResultWrapper<List<String>> = try {
    val response = BirdingApi.service.getBestZones(langId)
    ResultWrapper.Success(response.zoneIdList)
  } catch (e: Throwable) {
    when (e) {
      is IOException -> ResultWrapper.NetworkError
      is HttpException -> {
        val code = e.code()
        val errorResponse = e.convertErrorBody()
        ResultWrapper.GenericError(code, errorResponse)
      }
      else -> ResultWrapper.GenericError(null, null)
    }
  }
}
