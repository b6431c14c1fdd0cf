/*
 * Maps one bird entry from JSON with Galician keys; every field is nullable, so a missing key
 * leaves null rather than failing.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gal.xunta.birding.data.api.images.ImageDTO

@JsonClass(generateAdapter = true)
data class BirdDTO(

    @Json(name = "corpo")
    val body: String?,

    @Json(name = "titulo")
    val title: String?,

    @Json(name = "entrada")
    val entry: String?,

    @Json(name = "destacado")
    val featured: String?,

    @Json(name = "imaxes")
    val images: List<ImageDTO>?
)
