/*
 * Moshi model for one species entry, mapping the Spanish JSON keys to fields, where only the id is
 * required and non-null.
 */
package gal.xunta.birding.data.api.species

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpecieDTO(
    @Json(name = "id")
    val idSpecies: String,
    @Json(name = "imagen")
    val image: String?,
    @Json(name = "nombreComun")
    val commonName: String?,
    @Json(name = "nombreCientifico")
    val scientificName: String?
)
