/*
 * Holds one image entry read from the JSON keys "titulo" and "imaxe"; the title defaults to an
 * empty string.
 */
package gal.xunta.birding.data.api.images

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ImageDTO(
    @Json(name = "titulo")
    val title: String = "",
    @Json(name = "imaxe")
    val image: String
)
