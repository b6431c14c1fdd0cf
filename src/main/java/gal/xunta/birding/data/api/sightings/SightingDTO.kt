/*
 * Holds one sighting as received from the API and maps Spanish JSON keys to fields. Only the id is
 * non-nullable, and no field has a default.
 */
package gal.xunta.birding.data.api.sightings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SightingDTO(
    @Json(name = "id")
    val sightingId: String,
    @Json(name = "municipio")
    val municipality: String?,
    @Json(name = "fecha")
    val date: Long?,
    @Json(name = "observadores")
    val observers: String?,
    @Json(name = "fuente")
    val source: String?,
    @Json(name = "descripcion")
    val description: String?,
    @Json(name = "especie")
    val specie: String?
)
