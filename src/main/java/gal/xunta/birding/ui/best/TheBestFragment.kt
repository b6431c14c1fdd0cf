/*
 * Shows the best zones in a two-tab pager, list and map, rebuilt from the zone list the view model
 * loads. onViewCreated builds the view model through a local factory, then observes three streams:
 * zones, which rebuild the pager and tabs, and two one-shot navigation events raised from the
 * options menu. currentPosition is updated by the tab listener and carries the chosen tab across
 * rebuilds. The host activity must implement GlobalCommunicateListener, which is checked in
 * onAttach and used for the toolbar title and hideAppNavigation.
 */
package gal.xunta.birding.ui.best

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import gal.xunta.birding.R
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.databinding.FragmentMapTabsBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import gal.xunta.birding.ui.zones.ZonesPagerAdapter
import gal.xunta.birding.usescases.GetBestZones

class TheBestFragment : Fragment() {

    /**
     * Indexed by tab position, with 0 as list and 1 as map; setupTabIcons reads one entry per tab,
     * so there must be no more tabs than entries.
     */
    private val tabIcons = intArrayOf(
        R.drawable.ic_list,
        R.drawable.ic_map_pin
    )

    private lateinit var viewModel: TheBestViewModel
    private var listener: GlobalCommunicateListener? = null

    private lateinit var onTabSelectedListener: TabLayout.OnTabSelectedListener
    /**
     * Restored into pager.currentItem each time setAdapter rebuilds the adapter, so a new zone
     * list keeps the chosen tab.
     */
    private var currentPosition: Int = 0

    lateinit var binding: FragmentMapTabsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState:
        Bundle?
    ): View {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentMapTabsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Builds the whole chain, the use case over a repository with remote and Room sources; the
        // unchecked cast holds because this provider is asked only for TheBestViewModel, and the
        // factory runs only when no instance is already stored for this fragment.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TheBestViewModel(
                    GetBestZones(
                        ZonesRepository(
                            ZoneRetrofitDataSource(), ZoneRoomDataSource(app.db)
                        )
                    )
                ) as T
            }
        }
        viewModel = ViewModelProvider(this, factory).get(TheBestViewModel::class.java)
        // Pages change only through tab taps, and user swipes are ignored.
        binding.pager.isUserInputEnabled = false
        viewModel.zones.observe(viewLifecycleOwner, Observer { setAdapter(it) })
        // setAdapter reads this lateinit field; it is assigned in time because the view lifecycle
        // is not yet started here, so the zones observer above has not fired.
        onTabSelectedListener = object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                currentPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        }
        // Settings and about-us share one pattern: navigation happens only when
        // contentIfNotHandled is non-null, and the Boolean content itself is unused.
        viewModel.navigationToSettings.observe(viewLifecycleOwner) { event ->
            if (event.contentIfNotHandled != null) {
                val directions = TheBestFragmentDirections.actionOptionBestToOptionConfig()
                findNavController().navigate(directions)
            }
        }
        viewModel.navigationToAboutUs.observe(viewLifecycleOwner) { event ->
            if (event.contentIfNotHandled != null) {
                val directions =
                    TheBestFragmentDirections.actionOptionBestToAboutTabsFragment()
                findNavController().navigate(directions)
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Drops items already in the menu, so only menu_settings items show.
        menu.clear()
        inflater.inflate(R.menu.menu_settings, menu)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This runs for any item, not only the two handled below; those two only raise events, and
        // the observers in onViewCreated perform the navigation.
        listener?.let { it.hideAppNavigation(true) }

        when (item.itemId) {
            R.id.action_settings -> {
                viewModel.onSettingsClicked()
            }
        }

        if (item.itemId == R.id.action_info) {
            viewModel.onInfoAboutUsClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume, so the title returns after coming back from the settings or about
        // screens.
        listener?.onUpdateToolbar(getString(R.string.tutorial_title_4))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = if (context is GlobalCommunicateListener) {
            context
        } else {
            throw RuntimeException(
                context.toString()
                        + " must implement GlobalCommunicateListener"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so the fragment holds no reference to the activity after detaching.
        listener = null
    }

    private fun setupTabIcons() {
        for (i in 0 until binding.tabs.tabCount)
            binding.tabs.getTabAt(i)?.setIcon(tabIcons[i])
    }

    private fun setAdapter(bestZones: List<Zone>) {
        // Removed so that tab events fired during the rebuild don't overwrite currentPosition; it
        // is added back once currentItem is restored.
        binding.tabs.removeOnTabSelectedListener(onTabSelectedListener)

        // resources and childFragmentManager below need the fragment to be attached.
        if (!isAdded) return

        binding.tabs.setBackgroundColor(resources.getColor(R.color.colorSecondary))

        // A new adapter is made for every zone list, hosted on the child fragment manager and this
        // fragment's lifecycle.
        val adapter = ZonesPagerAdapter(
            childFragmentManager, lifecycle, bestZones, fromBest = true, whereToSeeId = null, from = ZoneDetailViewModel.From.Best
        )
        binding.pager.adapter = adapter
        binding.pager.currentItem = currentPosition

        binding.tabs.addOnTabSelectedListener(onTabSelectedListener)

        // attach recreates the tabs from the adapter's item count; position 0 gets the list label
        // and any other position gets the map label.
        val mediator = TabLayoutMediator(
            binding.tabs,
            binding.pager,
            TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                tab.text = if (position == 0) getString(R.string.list) else getString(R.string.map)
            }
        )
        mediator.attach()
        // After attach, which rebuilds the tabs, so the icons land on the new tabs.
        setupTabIcons()
    }
}
