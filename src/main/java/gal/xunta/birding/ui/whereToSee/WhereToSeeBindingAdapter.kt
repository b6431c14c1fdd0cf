/*
 * Lets a layout hand a WhereToSee list to a RecyclerView through the where_to_see_list attribute.
 */
package gal.xunta.birding.ui.whereToSee

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.domain.WhereToSee

@BindingAdapter("where_to_see_list")
fun RecyclerView.setItems(items: List<WhereToSee>?) {
    (adapter as? WhereToSeeAdapter)?.let {
        it.items = items ?: emptyList()
    }
}
