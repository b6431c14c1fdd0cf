/*
 * Moshi JSON model of a language holding a code, a display name and a langId, all required
 * strings.
 */
package gal.xunta.birding.data.utils

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Language(
    @Json(name = "code") val code: String,
    @Json(name = "name") val name: String,
    @Json(name = "langId") val langId: String
)
