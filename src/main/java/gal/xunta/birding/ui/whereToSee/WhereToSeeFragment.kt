/*
 * Shows the list of WhereToSee entries and handles navigation away from it. The view model is
 * built by hand and bound to the layout, and the row adapter navigates to the zones screen with
 * the tapped entry. The settings and info menu items only call the view model, which emits events
 * that the observers here turn into navigation. The host activity must implement
 * GlobalCommunicateListener: it is taken in onAttach and cleared in onDetach, and it updates the
 * toolbar title and hides the app navigation.
 */
package gal.xunta.birding.ui.whereToSee

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.navigation.fragment.findNavController
import gal.xunta.birding.R
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.databinding.FragmentWhereToSeeBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.usescases.GetWhereToSee

class WhereToSeeFragment : Fragment() {

    /**
     * Holds a value only between onAttach and onDetach, which is why every call through it uses
     * safe access.
     */
    private var listener: GlobalCommunicateListener? = null

    lateinit var binding: FragmentWhereToSeeBinding

    lateinit var viewModel: WhereToSeeViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentWhereToSeeBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The whole dependency chain is built by hand here; the provider keeps the view model
        // while the fragment lives, so a recreated view does not create it again.
        viewModel = ViewModelProvider(this, viewModelFactory { initializer {
            WhereToSeeViewModel(GetWhereToSee(WhereToSeeRepository(WhereToSeeRetrofitDataSource(), WhereToSeeRoomDataSource(app.db))))
        } })[WhereToSeeViewModel::class.java]

        binding.vm = viewModel
        // Needed so LiveData expressions in the layout update while the view is active.
        binding.lifecycleOwner = viewLifecycleOwner
        // The tapped entry becomes the navigation argument, and WhereToSeeFragmentDirections packs
        // it into a Bundle.
        binding.rvWhere.adapter = WhereToSeeAdapter { whereToSee ->
            WhereToSeeFragmentDirections.actionOptionWhereToWhereToSeeZonesFragment(whereToSee).also {
                findNavController().navigate(it)
            }
        }

        viewModel.navigationToSettings.observe(viewLifecycleOwner, {
            // The observer is tied to viewLifecycleOwner, so it is removed together with the view.
            // Navigation runs only when the event yields content.
            it.getContentIfNotHandled()?.let {
                WhereToSeeFragmentDirections.actionOptionWhereToOptionConfig().also {
                    findNavController().navigate(it)
                }
            }
        })

        viewModel.navigationToAboutUs.observe(viewLifecycleOwner, {
            it.getContentIfNotHandled()?.let {
                WhereToSeeFragmentDirections.actionOptionWhereToAboutTabsFragment().also {
                    findNavController().navigate(it)
                }
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Removes any items the menu already holds, so only the entries from menu_settings are
        // shown.
        menu.clear()

        inflater.inflate(R.menu.menu_settings, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Runs for every selected item, including items other than settings and info, before the
        // id checks.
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
        // Runs on every resume, so the title comes back after returning from another screen.
        listener?.onUpdateToolbar(getString(R.string.where_fragment_title))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time when the host lacks the interface, so the listener is set from then
        // until onDetach.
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
