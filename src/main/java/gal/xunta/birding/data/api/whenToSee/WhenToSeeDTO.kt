/*
 * Holds one when-to-see record as read from JSON, mapping the service's field names to Kotlin
 * properties; only the integer id is required, and every other field may be null.
 */
package gal.xunta.birding.data.api.whenToSee

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import gal.xunta.birding.data.api.entries.EntryDTO

@JsonClass(generateAdapter = true)
data class WhenToSeeDTO(
    @Json(name = "id")
    val whenToSeeId: Int,
    @Json(name = "dataInicio")
    val startDate: String?,
    @Json(name = "parrafosEntrada")
    val entryParagraphs: List<EntryDTO>?,
    @Json(name = "entrada")
    val entry: String?,
    @Json(name = "nome")
    val name: String?,
    @Json(name = "zonas")
    val whenToSeeZones: List<WhenToSeeZoneDTO>?
)
