package gal.xunta.birding.data.api.whereToSee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The list under "ondeVerAves" is required and non-null; an empty array is valid.
 */
@JsonClass(generateAdapter = true)
data class WhereToSeeResponseDTO(
    @Json(name = "ondeVerAves") val whereToSeeList: List<WhereToSeeDTO>
)
