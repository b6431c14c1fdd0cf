/*
 * Describes one route read from JSON with Galician keys through a Moshi-generated adapter. Only
 * number is non-null, so with no default a missing or null "numero" makes parsing fail; every
 * other field, including the "kmls" string list and images, may be null.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gal.xunta.birding.data.api.images.ImageDTO

@JsonClass(generateAdapter = true)
data class RouteDTO(

    @Json(name = "numero")
    val number: Int,

    @Json(name = "corpo")
    val body: String?,

    @Json(name = "distancia")
    val distance: String?,

    @Json(name = "titulo")
    val title: String?,

    @Json(name = "percorrido")
    val travel: String?,

    @Json(name = "concellos")
    val municipalities: String?,

    @Json(name = "tipo")
    val type: String?,

    @Json(name = "mellorEpoca")
    val bestTime: String?,

    @Json(name = "dificultade")
    val difficulty: String?,

    @Json(name = "duracion")
    val duration: String?,

    @Json(name = "kmls")
    val kmls: List<String>?,

    @Json(name = "imaxes")
    val images: List<ImageDTO>?
)
