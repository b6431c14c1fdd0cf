/*
 * Shows the sightings list screen. It builds its SightingsViewModel through a hand-written factory
 * that wires the Retrofit and Room data sources into the GetSightings use case. It then binds the
 * view model and a SightingsRecyclerAdapter to the layout and turns the view model's navigation
 * events into NavController moves. The host activity must implement GlobalCommunicateListener,
 * which the fragment uses to set the toolbar title and hide the app navigation. Menu taps go to
 * the view model, and navigation happens only once the matching LiveData event comes back.
 */
package gal.xunta.birding.ui.sightings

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
import gal.xunta.birding.data.api.sightings.SightingsRetrofitDataSource
import gal.xunta.birding.data.database.sightings.SightingsRoomDataSource
import gal.xunta.birding.data.repository.SightingsRepository
import gal.xunta.birding.databinding.FragmentSightingsBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.usescases.GetSightings

class SightingsFragment : Fragment() {

    private var listener: GlobalCommunicateListener? = null
    lateinit var viewModel: SightingsViewModel
    lateinit var binding: FragmentSightingsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        binding = FragmentSightingsBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // create ignores modelClass and always builds a SightingsViewModel, so the factory may
        // only be used for that class; it runs only when no view model is already stored for this
        // fragment.
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                val dataSource = SightingsRetrofitDataSource()
                val dbDataSource = SightingsRoomDataSource(app.db)
                return SightingsViewModel(GetSightings(SightingsRepository(dataSource, dbDataSource))) as U
            }
        }
        viewModel = ViewModelProvider(this, factory)[SightingsViewModel::class.java]

        binding.rvSightings.adapter = SightingsRecyclerAdapter()
        binding.vm = viewModel
        // The binding needs a lifecycle owner to observe LiveData used in the layout; without it,
        // the list in the layout would not update when the sightings load.
        binding.lifecycleOwner = viewLifecycleOwner

        viewModel.navigationToSettings.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(SightingsFragmentDirections.actionOptionSightingsToOptionConfig())
            }
        }

        viewModel.navigationToAboutUs.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                findNavController().navigate(SightingsFragmentDirections.actionOptionSightingsToAboutTabsFragment())
            }
        }

    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes items already in the menu so that only the settings menu items are shown.
        menu.clear()
        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every menu item, including items that this fragment does not handle.
        listener?.hideAppNavigation(true)
        if (item.itemId == R.id.action_settings) {
            viewModel.onSettingsClicked()
        }

        if (item.itemId == R.id.action_info) {
            viewModel.onInfoAboutUsClicked()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        listener?.onUpdateToolbar(getString(R.string.sightings_fragment_title))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host does not implement the listener, so later uses of
        // listener can rely on it being set while attached.
        listener = if (context is GlobalCommunicateListener) {
            context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
