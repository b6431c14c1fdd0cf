/*
 * Wraps the list of sightings found under the JSON key "Avistamientos".
 */
package gal.xunta.birding.data.api.sightings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SightingResponseDTO(
  @Json(name = "Avistamientos")
  val sightings: List<SightingDTO>
)
