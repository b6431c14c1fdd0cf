/*
 * Holds one zone as read from JSON; each @Json annotation ties a property to its JSON key, and
 * idZone is the only non-nullable property, so "id" is the one key a zone object must carry.
 */
package gal.xunta.birding.data.api.zones

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import gal.xunta.birding.data.api.entries.EntryDTO
import gal.xunta.birding.data.api.images.ImageDTO

@JsonClass(generateAdapter = true)
data class ZoneDTO(
	@Json(name = "id")
	val idZone: String,
	@Json(name = "imaxesCorpo")
	val bodyImages: List<ImageDTO>?,
	@Json(name = "recomendaciones")
	val recommendations: List<String>?,
	@Json(name = "roteiros")
	val routes: List<RouteDTO>?,
	@Json(name = "entrada")
	val entry: String?,
	@Json(name = "nome")
	val name: String?,
	@Json(name = "imaxeFondo")
	val backgroundImage: String?,
	@Json(name = "paragrafos")
	val paragraphs: List<EntryDTO>?,
	@Json(name = "imaxeMiniatura")
	val thumbnailImages: String?,
	@Json(name = "asAves")
	val bird: BirdDTO?
)
