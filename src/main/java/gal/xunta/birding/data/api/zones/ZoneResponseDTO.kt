/*
 * Holds the list of zones parsed from the JSON field "zonas".
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZoneResponseDTO(
    @Json(name = "zonas")
    val zoneList: List<ZoneDTO>
)
