/*
 * Screen where the user picks a month, sees a list of zones, and opens settings or an about page
 * from the toolbar menu. onViewCreated builds the ViewModel, wires the month selector and zone
 * list adapters to it, and binds it to the layout. It also turns the ViewModel's navigation
 * LiveData into navigation actions. The host activity must implement GlobalCommunicateListener,
 * which is stored in onAttach, used for the toolbar title and hiding app navigation, and cleared
 * in onDetach.
 */
package gal.xunta.birding.ui.whenToSee

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import gal.xunta.birding.R
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.whenToSee.WhenToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.databinding.FragmentWhenToSeeBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.domain.utils.getShortMonthName
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.whereToSee.ZoneAdapter
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import gal.xunta.birding.usescases.GetWhenToSee
import gal.xunta.birding.usescases.GetZonesByWhenToSeeId

class WhenToSeeFragment : Fragment() {
    private lateinit var viewModel: WhenToSeeViewModel
    /**
     * Null before onAttach and after onDetach, hence the safe calls.
     */
    private var listener: GlobalCommunicateListener? = null
    private lateinit var binding: FragmentWhenToSeeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true)
        binding = FragmentWhenToSeeBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider calls this only when no WhenToSeeViewModel exists yet for this
        // fragment, so the graph below is built once and kept across configuration changes. Each
        // use case gets its own WhenToSeeRepository instance, all built on the same app.db.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return WhenToSeeViewModel(
                    GetWhenToSee(
                        WhenToSeeRepository(
                            WhenToSeeRetrofitDataSource(),
                            WhenToSeeRoomDataSource(app.db)
                        )
                    ),
                    GetZonesByWhenToSeeId(
                        WhenToSeeRepository(
                            WhenToSeeRetrofitDataSource(),
                            WhenToSeeRoomDataSource(app.db)
                        ), ZonesRepository(
                            ZoneRetrofitDataSource(), ZoneRoomDataSource(app.db)
                        )
                    )
                ) as T
            }
        }

        viewModel = ViewModelProvider(this, factory).get(WhenToSeeViewModel::class.java)
        // The callback sends the tapped index and its short month name to the ViewModel.
        val monthsAdapter = MonthsRecyclerAdapter() {
            viewModel.updateMonth(it, getShortMonthName(it, binding.root.context))
        }
        binding.monthSelector.adapter = monthsAdapter

        binding.rvZones.adapter = ZoneAdapter { viewModel.onZoneClicked(it) }

        binding.vm = viewModel
        // Lets LiveData used in layout expressions refresh the views, scoped to the view lifecycle
        // rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // Recomputes the displayed month name from the index, using the view's Context, whenever
        // the selection changes.
        viewModel.selectedMonth.observe(viewLifecycleOwner) {
            viewModel.updateMonthName(getShortMonthName(it, binding.root.context))
        }

        viewModel.navigation.observe(viewLifecycleOwner) {
            // Navigation happens only when contentIfNotHandled returns a zone. The second argument
            // is null and the third is the name string of ZoneDetailViewModel.From.When.
            val zone = it.contentIfNotHandled
            zone?.let {
                findNavController().navigate(
                    WhenToSeeFragmentDirections.actionOptionWhenToZoneDetailFragment(
                        it,
                        null,
                        ZoneDetailViewModel.From.When.name
                    )
                )
            }
        }

        viewModel.navigationToSettings.observe(viewLifecycleOwner) {
            val needsToNavigate = it.contentIfNotHandled
            needsToNavigate?.let {
                val action = WhenToSeeFragmentDirections.actionOptionWhenToOptionConfig()
                findNavController().navigate(action)
            }
        }

        viewModel.navigationToAboutUs.observe(viewLifecycleOwner) {
            val needsToNavigate = it.contentIfNotHandled
            needsToNavigate?.let {
                val action = WhenToSeeFragmentDirections.actionOptionWhenToAboutTabsFragment()
                findNavController().navigate(action)
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first removes any existing items, so only menu_settings entries appear.
        menu.clear()
        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // This runs for every selected item, before the settings and info checks.
        listener?.hideAppNavigation(true)
        if (item.itemId == R.id.action_settings) {
            viewModel.onSettingsClicked()
        }

        if (item.itemId == R.id.action_info) {
            viewModel.onInfoAboutUsClicked()
        }

        // The result comes from the superclass, so settings and info are not reported as consumed
        // here.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Set on every resume so the title is restored when returning from another screen.
        listener?.onUpdateToolbar(getString(R.string.when_fragment_title))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GlobalCommunicateListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
