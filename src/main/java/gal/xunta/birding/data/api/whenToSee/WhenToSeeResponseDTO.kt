/*
 * Wraps the top-level response: a required list of when-to-see records under a single key.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WhenToSeeResponseDTO (
    @Json(name = "candoVerAves")
    val whenToSeeList: List<WhenToSeeDTO>
)
