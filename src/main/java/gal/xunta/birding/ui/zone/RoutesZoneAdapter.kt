/*
 * Lists Route rows with a data-bound row layout and passes the tapped route to the listener given
 * at construction. Setting routes diffs the new list against the old one, matching rows by id and
 * rebinding those whose contents differ. Only those changes are then dispatched to the
 * RecyclerView.
 */
package gal.xunta.birding.ui.zone

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.databinding.RowRouteZoneBinding
import gal.xunta.birding.domain.Route
import kotlin.properties.Delegates

class RoutesZoneAdapter(
    private val listener: (Route) -> Unit
) : RecyclerView.Adapter<RoutesZoneAdapter.ViewHolder>() {

    /**
     * dispatchUpdatesTo runs after the property already holds the new list, so item counts and
     * binds read newList.
     */
    var routes by Delegates.observable(emptyList<Route>()) { _, oldList, newList ->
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
        val binding: RowRouteZoneBinding
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowRouteZoneBinding.inflate(
            LayoutInflater.from(BirdingApplication.appContext),
            parent,
            false
        ).let(RoutesZoneAdapter::ViewHolder)

    override fun getItemCount() = routes.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        routes[position].let {
            holder.binding.item = it
            // Set again on every bind so a reused row reports the route it currently shows, not
            // its previous one.
            holder.itemView.setOnClickListener { _ -> listener.invoke(it) }
        }
    }

}
