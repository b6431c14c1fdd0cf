/*
 * Lets layouts push lists into the zone RecyclerViews through the images, entries_zone and
 * routes_zone attributes.
 */
package gal.xunta.birding.ui.zone

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.domain.Entry
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.Route

@BindingAdapter("images")
fun RecyclerView.setImages(images: List<Image>?) {
    (adapter as? ImagesAdapter)?.images = images ?: emptyList()
}

@BindingAdapter("entries_zone")
fun RecyclerView.setEntries(entries: List<Entry>?) {
    (adapter as? EntriesZoneAdapter)?.entries = entries ?: emptyList()
}

@BindingAdapter("routes_zone")
fun RecyclerView.setRoutes(routes: List<Route>?) {
    (adapter as? RoutesZoneAdapter)?.routes = routes ?: emptyList()
}
