/*
 * Ties a when-to-see id to a zone id, with optional order and name.
 */
package gal.xunta.birding.domain

data class WhenToSeeZone (
    val id: Int = 0,
    val whenToSeeId: Int,
    val zoneId: String,
    val order: Int?,
    val name: String?,
)
