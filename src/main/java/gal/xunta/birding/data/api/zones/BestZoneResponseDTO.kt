/*
 * Holds the list of zone ids read from the JSON key "zonas".
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BestZoneResponseDTO(

    @Json(name = "zonas")
    val zoneIdList: List<String>
)
