@file:JvmName("BirdingApiKt")

package gal.xunta.birding.data.api

import com.squareup.moshi.Moshi
import gal.xunta.birding.domain.BirdingError
import retrofit2.HttpException

/**
 * Returns null when there is no response, no error body, or the body cannot be parsed, so callers
 * get either a parsed error or nothing.
 */
fun HttpException.convertErrorBody(): BirdingError? {
    return try {
        response()?.errorBody()?.source()?.let {
            val moshiAdapter =
                Moshi.Builder().build().adapter(BirdingError::class.java)
            moshiAdapter.fromJson(it)
        }
    } catch (exception: Exception) {
        null
    }
}
