/*
 * Builds a two-page pager: position 0 shows the zones as a list and any other position shows a
 * map, and both pages get the same zone list, best-of flag and where-to-see id.
 */
package gal.xunta.birding.ui.zones

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import gal.xunta.birding.ui.zones.list.ZoneListFragment
import gal.xunta.birding.ui.zones.map.ZoneMapFragment

class ZonesPagerAdapter(fm: FragmentManager,
                        lifecycle: Lifecycle,
                        private val zoneList: List<Zone>,
                        private val fromBest: Boolean,
                        private val whereToSeeId: String?,
                        private val from: ZoneDetailViewModel.From
) : FragmentStateAdapter(fm, lifecycle) {

    /**
     * Fixed at two pages, because createFragment sends every position other than 0 to the map
     * page.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return if (position == 0)
            ZoneListFragment.newInstance(zoneList, fromBest, whereToSeeId)
        else
            ZoneMapFragment.newInstance(zoneList, fromBest, whereToSeeId)
    }
}
