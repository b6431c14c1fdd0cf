/*
 * Holds one when-to-see record: start date, entry text or paragraphs, name and its linked zones.
 */
package gal.xunta.birding.domain

data class WhenToSee (
    val id: Int = 0,
    val whenToSeeId: Int,
    val startDate: String ?,
    val entryParagraphs:  List<Entry>? = null,
    val entry: String?,
    val name: String?,
    val whenToSeeZones: List<WhenToSeeZone>? = null
)
