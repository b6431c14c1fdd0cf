/*
 * Declares the Retrofit endpoints of the birding web service. Each JSON GET returns a parsed DTO
 * for update dates, species, when-to-see, where-to-see, zones, best zones or sightings, and
 * downloadFile fetches any URL as a raw body. Species, when-to-see, where-to-see, zones and best
 * zones take a langId query that selects the response language. All of them are suspend functions,
 * so they must be called from a coroutine.
 */
package gal.xunta.birding.data.api

import gal.xunta.birding.data.api.dates.DatesUpdateDTO
import gal.xunta.birding.data.api.sightings.SightingResponseDTO
import gal.xunta.birding.data.api.species.SpecieDTO
import gal.xunta.birding.data.api.whenToSee.WhenToSeeResponseDTO
import gal.xunta.birding.data.api.whereToSee.WhereToSeeResponseDTO
import gal.xunta.birding.data.api.zones.BestZoneResponseDTO
import gal.xunta.birding.data.api.zones.ZoneResponseDTO
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface BirdingServices {

    @Headers("Content-Type: application/json")
    @GET("servicio-datas-actualizacion/-/json")
    suspend fun getDatesUpdate(): DatesUpdateDTO

    @Headers("Content-Type: application/json")
    @GET("aves/-/json")
    suspend fun getSpecies(@Query("langId") lang: String): List<SpecieDTO>

    @Headers("Content-Type: application/json")
    @GET("cando-ver-aves/-/json")
    suspend fun getWhenToSeeResponseDTO(@Query("langId") lang: String): WhenToSeeResponseDTO

    @Headers("Content-Type: application/json")
    @GET("onde-ver-aves/-/json")
    suspend fun getWhereToSeeResponseDTO(@Query("langId") lang: String): WhereToSeeResponseDTO

    @Headers("Content-Type: application/json")
    @GET("zonas/-/json")
    suspend fun getZonesResponseDTO(@Query("langId") lang: String): ZoneResponseDTO

    @Streaming
    @GET
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>

    @Headers("Content-Type: application/json")
    @GET("mellores-zonas/-/json")
    suspend fun getBestZones(@Query("langId") lang: String): BestZoneResponseDTO

    @Headers("Content-Type: application/json")
    @GET("avistamentos/-/json")
    suspend fun getSightingsResponseDTO(): SightingResponseDTO

}
