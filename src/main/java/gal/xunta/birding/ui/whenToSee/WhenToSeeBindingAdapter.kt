/*
 * Data binding setters that pass layout attribute values into a RecyclerView's adapter only when
 * it has the expected type, ignoring the value otherwise. A null zone list is passed on as an
 * empty one, and a new selectedMonth is drawn when rows are next bound.
 */
package gal.xunta.birding.ui.whenToSee

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.whereToSee.ZoneAdapter
import gal.xunta.birding.ui.zones.list.ZoneListAdapter

@BindingAdapter("zones")
fun RecyclerView.setZones(zones: List<Zone>?) {
    (adapter as? ZoneAdapter)?.zones = zones.orEmpty()
}

@BindingAdapter("zone_list")
fun RecyclerView.setZoneList(zones: List<Zone>?) {
    (adapter as? ZoneListAdapter)?.zones = zones.orEmpty()
}

@BindingAdapter("month_selected")
fun RecyclerView.setMonthSelected(month: Int) {
    (adapter as? MonthsRecyclerAdapter)?.let {
        it.selectedMonth = month
    }
}
