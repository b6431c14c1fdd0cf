/*
 * Shows zones in a RecyclerView, one row per zone with its background image, and passes each
 * tapped zone to the listener. Assigning zones diffs the old list against the new one and sends
 * only the changes to this adapter, so callers replace the whole list rather than editing it.
 */
package gal.xunta.birding.ui.zones.list

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import gal.xunta.birding.databinding.RowZoneBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.loadUrl

import kotlin.properties.Delegates
import kotlin.reflect.KProperty

class ZoneListAdapter(private val listener: (Zone) -> Unit) :
    RecyclerView.Adapter<ZoneListAdapter.ViewHolder>() {

    lateinit var context: Context

    /**
     * The observable callback runs after the new list is stored, so getItemCount already reports
     * the new size when updates are dispatched. Rows match by id and are rebound when the zones
     * are not equal.
     */
    var zones: List<Zone> by Delegates.observable(emptyList()) { _: KProperty<*>, oldZones: List<Zone>, newZones: List<Zone> ->
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldZones[oldItemPosition].id == newZones[newItemPosition].id
            }

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                return oldZones[oldItemPosition] == newZones[newItemPosition]
            }

            override fun getOldListSize() = oldZones.size

            override fun getNewListSize() = newZones.size
        }).dispatchUpdatesTo(this)
    }

    class ViewHolder(val binding: RowZoneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        /**
         * Taken from the parent of each new row; as a lateinit it throws if read before the first
         * view holder exists.
         */
        context = parent.context
        return ViewHolder(
            RowZoneBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
        )
    }

    override fun getItemCount() = zones.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = zones[position]
        holder.binding.item = item
        holder.binding.ivMain.loadUrl(item.background) {
            holder.binding.loading.visibility = View.GONE
        }
        // The lambda captures the zone bound at this position, so a recycled row reports the zone
        // it now shows.
        holder.itemView.setOnClickListener {
            listener(item)
        }
    }
}
