/*
 * Shows a list of Entry rows in a RecyclerView, with one data-bound row layout per entry.
 * Assigning a new list to entries diffs it against the previous list and dispatches only the
 * changed positions, so callers can replace the whole list each time. The binding adapters in this
 * package do that from layout data.
 */
package gal.xunta.birding.ui.zone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.databinding.RowEntryZoneBinding
import gal.xunta.birding.domain.Entry
import kotlin.properties.Delegates

class EntriesZoneAdapter : RecyclerView.Adapter<EntriesZoneAdapter.ViewHolder>() {

    /**
     * The observer runs after the property already holds newList, so getItemCount and
     * onBindViewHolder read the new list when the dispatched updates arrive. The diff is computed
     * on the calling thread; rows are matched by id and rebound only when the entries are not
     * equal.
     */
    var entries by Delegates.observable(emptyList<Entry>()) { _, oldList, newList ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition].id == newList[newItemPosition].id

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                oldList[oldItemPosition] == newList[newItemPosition]

            override fun getOldListSize() = oldList.size

            override fun getNewListSize() = newList.size

        }).dispatchUpdatesTo(this)
    }

    class ViewHolder(
        val binding: RowEntryZoneBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowEntryZoneBinding.inflate(
            LayoutInflater.from(BirdingApplication.appContext),
            parent,
            false
        ).let(EntriesZoneAdapter::ViewHolder)

    override fun getItemCount() = entries.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        entries[position].let {
            holder.binding.item = it
        }
    }

}
