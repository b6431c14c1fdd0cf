/*
 * Full-screen view of one image passed as a navigation argument. onViewCreated builds an
 * ImageViewModel through a factory that hands it args.image, binds it to the layout and observes
 * navigateBack. When an unhandled event arrives, it leaves the screen through the activity's back
 * handling. The host context must supply GlobalCommunicateListener at attach time, and on each
 * resume the fragment uses it to hide the bottom navigation and the toolbar.
 */
package gal.xunta.birding.ui.image

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import gal.xunta.birding.databinding.FragmentImageBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener

class ImageFragment : Fragment() {
    private var listener: GlobalCommunicateListener? = null
    private lateinit var viewModel: ImageViewModel
    private val args: ImageFragmentArgs by navArgs()
    lateinit var binding: FragmentImageBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentImageBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val viewModelFactory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // ViewModelProvider calls this only when no ImageViewModel is stored for this
                // fragment yet, so after a configuration change the existing one, with its first
                // image, is reused.
                return ImageViewModel(args.image) as T
            }
        }

        viewModel = ViewModelProvider(this, viewModelFactory).get(ImageViewModel::class.java)
        binding.vm = viewModel
        binding.lifecycleOwner = this

        viewModel.navigateBack.observe(viewLifecycleOwner, { event ->
            event.getContentIfNotHandled()?.let {
                activity?.onBackPressed()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        listener?.onShowBottomNavigation(false)
        listener?.onShowToolbar(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            // Fails at attach, so the later listener calls need no type check.
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
