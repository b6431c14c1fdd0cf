package gal.xunta.birding.data.api

import com.squareup.moshi.Moshi
import gal.xunta.birding.domain.BirdingError
import java.net.URI
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

object BirdingApi {
    // API configuration constants
    private const val API_TIMEOUT_SECONDS = 30L
    /**
     * Retrofit requires the trailing slash so relative endpoint paths resolve under this
     * directory.
     */
    private const val BASE_URL = "https://api.birding-guide.example/servizos-web-birding-in-galicia/"
    
    /**
     * Each limit is 30 seconds; callTimeout also caps the whole call, including redirects and
     * retries.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .connectTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .callTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .readTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .writeTimeout(API_TIMEOUT_SECONDS, TimeUnit.SECONDS)
        .build()

    /** The birding.api.url setting points the app at another API server, such as the one in stubs/. */
    private val apiUrl: String? = System.getProperty("birding.api.url")

    /**
     * The site that serves the image paths the API gives; with the setting, the API's own server.
     */
    val siteUrl: String = apiUrl?.let { URI(it).resolve("/").toString().trimEnd('/') } ?: "https://www.turismo.gal"

    val service: BirdingServices =
        Retrofit.Builder()
            .baseUrl(apiUrl ?: BASE_URL)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create())
            .build()
            .create(BirdingServices::class.java)
}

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
