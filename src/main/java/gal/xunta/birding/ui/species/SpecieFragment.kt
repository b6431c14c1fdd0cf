/*
 * Shows one Specie received through navigation arguments. onViewCreated builds a SpecieViewModel
 * from args.specie, binds it to the layout, and leaves the screen when the view model emits a
 * close event. The host activity must implement GlobalCommunicateListener: onAttach enforces this,
 * and onResume uses it to hide the bottom navigation and toolbar.
 */
package gal.xunta.birding.ui.species

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import gal.xunta.birding.databinding.FragmentSpecieBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener

/**
 * A simple [Fragment] subclass.
 */
class SpecieFragment : Fragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSpecieBinding
    private lateinit var viewModel: SpecieViewModel
    /**
     * Non-null only between onAttach and onDetach, which is why each call uses a safe call.
     */
    private var listener: GlobalCommunicateListener? = null

    //navArgs specie
    private val args: SpecieFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSpecieBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory ignores modelClass and always builds from args.specie. ViewModelProvider
        // calls it only when no SpecieViewModel is stored for this fragment yet, so an existing
        // instance keeps its specie across view recreation.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                @Suppress("UNCHECKED_CAST")
                return SpecieViewModel(args.specie) as U
            }

        }).get(SpecieViewModel::class.java)

        binding.vm = viewModel
        // Lets LiveData used in the layout bindings refresh the views while this fragment is
        // active.
        binding.lifecycleOwner = this

        // Any unhandled close event navigates back, whatever its value
        viewModel.navigateBack.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                this.activity?.onBackPressed()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.onShowBottomNavigation(false)
        listener?.onShowToolbar(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time, so a host without the interface is reported before any view is
        // shown.
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the detached activity is no longer held.
        listener = null
    }

}
