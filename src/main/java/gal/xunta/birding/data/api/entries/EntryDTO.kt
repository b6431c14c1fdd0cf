/*
 * Models one entry read from JSON, mapping corpo, titulo, entrada and destacado to properties;
 * only entrada is required.
 */
package gal.xunta.birding.data.api.entries

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EntryDTO(
    @Json(name = "corpo")
    val body: String?,
    @Json(name = "titulo")
    val title: String?,
    @Json(name = "entrada")
    val entry: String,
    @Json(name = "destacado")
    val featured: String?,
)
