/*
 * Holds one sighting record, in which every field except id and sightingId may be null.
 */
package gal.xunta.birding.domain

data class Sighting(
    val id: Int = 0,
    val sightingId: String,
    val municipality: String?,
    val date: Long?,
    val observers: String?,
    val source: String?,
    val detail: String?,
    val specie: String?,
)
