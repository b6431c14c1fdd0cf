/*
 * Binds a layout's "sightings" attribute to the RecyclerView's SightingsRecyclerAdapter and turns
 * a null list into an empty one.
 */
package gal.xunta.birding.ui.sightings

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

import gal.xunta.birding.domain.Sighting

@BindingAdapter("sightings")
fun RecyclerView.setSightings(sightings: List<Sighting>?) {
    (adapter as? SightingsRecyclerAdapter)?.sightings = sightings ?: emptyList()
}
