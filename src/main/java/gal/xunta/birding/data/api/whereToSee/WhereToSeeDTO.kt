/*
 * Holds one remote entry under the @Json key names; only the id is non-null, and @JsonClass makes
 * Moshi use the generated adapter.
 */
package gal.xunta.birding.data.api.whereToSee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhereToSeeDTO(
    @Json(name = "id") val whereToSeeId: String,
    @Json(name = "titulo") val title: String?,
    @Json(name = "imaxe") val image: String?,
    @Json(name = "zonas") val zonesId: List<String>?
)
