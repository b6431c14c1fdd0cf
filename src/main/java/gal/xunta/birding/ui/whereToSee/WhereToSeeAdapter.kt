/*
 * Shows WhereToSee entries as RecyclerView rows, each bound through data binding and loading its
 * image from the API site address. Assigning items diffs the new list against the previous one and
 * sends only the changed rows to the adapter. A tap on a row passes that row's entry to the
 * callback given to the constructor.
 */
package gal.xunta.birding.ui.whereToSee

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.data.api.BirdingApi
import gal.xunta.birding.databinding.RowWhereToSeeBinding
import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.ui.common.loadUrl
import kotlin.properties.Delegates

class WhereToSeeAdapter(private val listener: (WhereToSee) -> Unit) :
    RecyclerView.Adapter<WhereToSeeAdapter.ViewHolder>() {

    class ViewHolder(val binding: RowWhereToSeeBinding) : RecyclerView.ViewHolder(binding.root)

    // Dispatches a computed diff to the adapter whenever the list is replaced
    var items: List<WhereToSee> by Delegates.observable(emptyList()) { _, old, new ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            // Rows are matched by id, so an entry that keeps its id but changes other fields is
            // updated in place instead of being removed and inserted again.
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition].id == new[newItemPosition].id

            // Uses WhereToSee's own equality, so a matched row is rebound only when that
            // comparison reports a difference.
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                old[oldItemPosition] == new[newItemPosition]

            override fun getOldListSize() = old.size

            override fun getNewListSize() = new.size
        }).dispatchUpdatesTo(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowWhereToSeeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.binding.item = item
        // Shown again on a recycled row while its new image loads.
        holder.binding.loading.visibility = View.VISIBLE
        // The image address is the site address followed directly by the item's image path, with
        // no separator added between them.
        holder.binding.ivMain.loadUrl("${BirdingApi.siteUrl}${item.image}") {
            // Hides the spinner once loading finishes.
            holder.binding.loading.visibility = View.GONE
        }
        // The lambda captures the item from this bind, so a recycled row always reports the entry
        // it currently shows.
        holder.itemView.setOnClickListener {
            listener.invoke(item)
        }
    }
}
