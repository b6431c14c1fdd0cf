/*
 * Shows zones as clickable rows in a RecyclerView. Assigning a new list to zones diffs it against
 * the old one and dispatches only the changed positions. Each row binds its zone, loads the
 * background image and passes the zone to the listener on tap.
 */
package gal.xunta.birding.ui.whereToSee

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.databinding.RowZoneWhenBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.loadUrl
import kotlin.properties.Delegates

class ZoneAdapter(
    private val listener: (Zone) -> Unit,
) : RecyclerView.Adapter<ZoneAdapter.ViewHolder>() {

    /**
     * Rows match by id and stay unchanged only when the zones are equal. For example, a zone with
     * the same id but a new background is redrawn in place, not moved.
     */
    var zones: List<Zone> by Delegates.observable(emptyList()) { _, oldList, newList ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition].id == newList[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldList[oldItemPosition] == newList[newItemPosition]
            }

            override fun getOldListSize(): Int = oldList.size
            override fun getNewListSize(): Int = newList.size

        }).dispatchUpdatesTo(this@ZoneAdapter)
    }

    /**
     * Set from the parent when a holder is created, so reading it before the first holder exists
     * throws.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = RowZoneWhenBinding.inflate(LayoutInflater.from(context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = zones.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val zone = zones[position]

        holder.binding.apply {
            this.zone = zone
            // The loading indicator is hidden only from the callback given to loadUrl.
            ivMain.loadUrl(zone.background) {
                loading.visibility = View.GONE
            }
        }

        holder.itemView.setOnClickListener {
            listener(zone)
        }
    }

    class ViewHolder(val binding: RowZoneWhenBinding) : RecyclerView.ViewHolder(binding.root)
}
