/*
 * Backs a sightings list property so that every assignment diffs the old list against the new one
 * and sends only the changed positions to the adapter.
 */
package gal.xunta.birding.ui.sightings

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import gal.xunta.birding.domain.Sighting

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class BasicDiffUtilProperty(
        initialValue: List<Sighting>,
        private val adapter: RecyclerView.Adapter<*>
) : ObservableProperty<List<Sighting>>(initialValue) {

    /**
     * ObservableProperty calls this on every set, including when the same list is assigned again.
     */
    override fun afterChange(property: KProperty<*>, oldValue: List<Sighting>, newValue: List<Sighting>) {
        // calculateDiff runs synchronously on whichever thread assigns the property.
        val diffResult = DiffUtil.calculateDiff(SightingsDiffCallback(oldValue, newValue))
        diffResult.dispatchUpdatesTo(adapter)
    }
}
