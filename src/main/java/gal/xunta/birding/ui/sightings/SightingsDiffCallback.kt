/*
 * Tells DiffUtil how two sighting lists relate: rows match by id, and a matched row counts as
 * unchanged only when the two Sighting objects are equal.
 */
package gal.xunta.birding.ui.sightings

import androidx.recyclerview.widget.DiffUtil

import gal.xunta.birding.domain.Sighting

class SightingsDiffCallback(
        private val oldList: List<Sighting>,
        private val newList: List<Sighting>,
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // A pair with the same id but different contents is reported as a change rather than as a
        // removal plus an insertion.
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
