/*
 * Shows the start screen and turns its navigation events into moves between sections. The data
 * binding gets the view model and the view's lifecycle, and each event the model emits is read
 * once and handed to the nav controller. While attached to a host that implements
 * GlobalCommunicateListener, the fragment sets the toolbar title each time it resumes.
 */
package gal.xunta.birding.ui.start

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import gal.xunta.birding.R
import gal.xunta.birding.databinding.FragmentStartBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener

class StartFragment : Fragment() {
    private lateinit var viewModel: StartViewModel
    private var listener: GlobalCommunicateListener? = null
    private lateinit var binding: FragmentStartBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentStartBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[StartViewModel::class.java]
        binding.vm = viewModel
        // The view's lifecycle, not the fragment's, so bound LiveData stops updating once the view
        // is destroyed while the fragment stays on the back stack.
        binding.lifecycleOwner = viewLifecycleOwner

        // The sections are the bottom navigation's destinations, so the bar follows the change.
        viewModel.navigation.observe(viewLifecycleOwner) {
            // Reading the content once keeps a recreated view from navigating again on the event
            // the LiveData still holds.
            it.contentIfNotHandled?.let { destination -> findNavController().navigate(destination) }
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.onUpdateToolbar(getString(R.string.start_fragment_title))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A safe cast: a host without the interface leaves listener null, and the title is then
        // not set.
        listener = context as? GlobalCommunicateListener
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
