// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.model

/**
 * One row of a single-choice list dialog; [selected] marks the row that starts checked.
 */
data class AmDialogItem(
    val id: Int,
    val title: String,
    val selected: Boolean
)
