/*
 * Holds one zone inside a when-to-see record. Its string id is required, and its order and name
 * may be null.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhenToSeeZoneDTO (
    @Json(name = "id")
    val zoneId: String,
    @Json(name = "orde")
    val order: Int?,
    @Json(name = "nome")
    val name: String?
)
