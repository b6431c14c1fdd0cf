/*
 * Moshi model of the dates-update response: nine required Long fields, each read from the JSON key
 * named in its @Json annotation.
 */
package gal.xunta.birding.data.api.dates

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter = true makes Moshi parse this class with the generated DatesUpdateDTOJsonAdapter
 * rather than by reflection.
 */
@JsonClass(generateAdapter = true)
data class DatesUpdateDTO(
    @Json(name = "recursos")
    var resources: Long,

    @Json(name = "aves")
    var birding: Long,

    @Json(name = "candoVerAves")
    val whenToSee: Long,

    @Json(name = "concellos")
    val municipalities: Long,

    @Json(name = "osMelloresLugares")
    val bestPlaces: Long,

    @Json(name = "blog")
    val blog: Long,

    @Json(name = "ondeVerAves")
    val whereToSee: Long,

    @Json(name = "avistamentos")
    val sightings: Long,

    @Json(name = "zonas")
    val zones: Long
)
