// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.utils

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import gal.xunta.arqmob.model.AmDialogItem

object AmDialogUtils {

    /**
     * Shows a single-choice list dialog with the first selected item checked. Tapping a row calls
     * [onItemClick] with the dialog and the row position; the dialog is left open for the caller
     * to dismiss. Nothing is shown when [activity] is null or finishing.
     */
    fun showDialogList(
        activity: Activity?,
        items: List<AmDialogItem>,
        title: String?,
        onItemClick: (DialogInterface, Int) -> Unit,
        cancelable: Boolean
    ) {
        if (activity == null || activity.isFinishing) return
        val titles = items.map { it.title }.toTypedArray<CharSequence>()
        val checked = items.indexOfFirst { it.selected }
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setSingleChoiceItems(titles, checked) { dialog, which -> onItemClick(dialog, which) }
            .setCancelable(cancelable)
            .show()
    }
}
