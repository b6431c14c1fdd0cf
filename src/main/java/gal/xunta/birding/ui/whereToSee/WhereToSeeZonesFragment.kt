/*
 * Shows the zones of one where-to-see entry in a pager with two tabs, a list and a map.
 * onViewCreated builds the view model through a factory that wires GetZonesByWhereToSeeId to
 * Retrofit and Room data sources for where-to-see and zones. It then observes the view model's
 * zones, and each emission rebuilds the pager adapter and tabs in setAdapter. The selected tab
 * index is kept across rebuilds in currentPosition. The host context must implement
 * GlobalCommunicateListener, which gets the toolbar title in onResume.
 */
package gal.xunta.birding.ui.whereToSee

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gal.xunta.birding.R
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.databinding.FragmentMapTabsBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import gal.xunta.birding.ui.zones.ZonesPagerAdapter
import gal.xunta.birding.usescases.GetZonesByWhereToSeeId

class WhereToSeeZonesFragment : Fragment() {

    private lateinit var viewModel : WhereToSeeZonesViewModel
    private val args: WhereToSeeZonesFragmentArgs by navArgs()

    private lateinit var binding : FragmentMapTabsBinding
    private var listener : GlobalCommunicateListener? = null

    private lateinit var onTabSelectedListener: TabLayout.OnTabSelectedListener
    /**
     * Index of the last tab the user selected, starting at 0 (the list tab); setAdapter puts the
     * pager back on it after every rebuild.
     */
    private var currentPosition = 0
    /**
     * Icons indexed by tab position, 0 for the list and 1 for the map pin; setupTabIcons reads one
     * entry per tab, so there can be at most two tabs.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_list,
        R.drawable.ic_map_pin
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMapTabsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory ignores modelClass and builds WhereToSeeZonesViewModel; ViewModelProvider
        // returns an existing instance for this fragment if there is one, so the factory runs only
        // when none exists.
        viewModel = ViewModelProvider(this, object: ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return (WhereToSeeZonesViewModel(args.whereToSee,
                    GetZonesByWhereToSeeId(
                        WhereToSeeRepository(
                            WhereToSeeRetrofitDataSource(),
                            WhereToSeeRoomDataSource(app.db)
                        ),
                        ZonesRepository(
                            ZoneRetrofitDataSource(),
                            ZoneRoomDataSource(app.db)
                        )
                    )
                ) as T)
            }
        }).get(WhereToSeeZonesViewModel::class.java)

        // Each new zones list replaces the whole pager adapter, not just its data.
        viewModel.zones.observe(viewLifecycleOwner, {
            setAdapter(it)
        })

        // setAdapter reads this field; the zones observer gets values only once the view lifecycle
        // is started, which comes after this assignment.
        onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = tab.position
            }
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen restores its title; a null title
        // leaves the toolbar unchanged.
        args.whereToSee.title?.let { title ->
            listener?.onUpdateToolbar(title, true)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time rather than later when the listener is first needed.
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference to the host so the fragment does not hold it after detaching.
        listener = null
    }

    private fun setAdapter(whereToSeeZones: List<Zone>) {

        // Removed before the adapter swap and added back after currentItem is set, so tab changes
        // caused by the rebuild are not written into currentPosition.
        binding.tabs.removeOnTabSelectedListener(onTabSelectedListener)

        // Resources and getString need an attached fragment; if it is detached the method stops
        // here and the tab listener stays removed.
        if (!isAdded) return
        binding.tabs.setBackgroundColor(resources.getColor(R.color.toolbarColorPrimary))
        binding.pager.adapter =
            ZonesPagerAdapter(childFragmentManager, lifecycle, whereToSeeZones, false, args.whereToSee.whereToSeeId, ZoneDetailViewModel.From.Where)
        // For example, if the user picked the map tab (position 1), a new zones list rebuilds the
        // adapter and this line reopens position 1 instead of 0.
        binding.pager.currentItem = currentPosition

        binding.tabs.addOnTabSelectedListener(onTabSelectedListener)

        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> getString(R.string.list)
                else -> getString(R.string.map)
            }
        }.attach()
        // After attach, which rebuilds the tabs, so the icons land on the new tabs.
        setupTabIcons()
    }

    private fun setupTabIcons() {
        val tabCount: Int = binding.tabs.tabCount
        for (i in 0 until tabCount) {
            binding.tabs.getTabAt(i)?.setIcon(tabIcons[i])
        }
    }
}
