/*
 * Shows the About screen: it inflates a data-bound layout, fills in the version label and opens
 * the accessibility or privacy web page when the view model reports a click. The host activity
 * must implement GlobalCommunicateListener. onAttach stores it, onResume uses it to set the
 * toolbar title with a navigation icon, and onDetach asks it to stop hiding app navigation before
 * dropping it.
 */
package gal.xunta.birding.ui.about

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import gal.xunta.birding.R
import gal.xunta.birding.databinding.FragmentAboutBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.openUrl

class AboutFragment : Fragment() {

    private val viewModel: AboutViewModel by viewModels()

    private lateinit var binding: FragmentAboutBinding

    private var listener: GlobalCommunicateListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAboutBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            vm = viewModel
            // Giving the binding a lifecycle owner lets layout expressions bound to vm update as
            // its LiveData changes.
            lifecycleOwner = this@AboutFragment
        }

        val version = getString(R.string.version)
        viewModel.apply {
            // Supplies the localized label; the observer added below still receives the latest
            // value, since LiveData delivers it to new observers.
            setVersionName(version)

            getVersionName.observe(viewLifecycleOwner, {
                binding.tvVersionApp.text = it
            })
            goToWebAccessibility.observe(viewLifecycleOwner, { event ->
                event.getContentIfNotHandled()?.let {
                    // The page opens only when getContentIfNotHandled returns content for this
                    // event.
                    openUrl("https://www.travel-portal.example/app-accessibility")
                }
            })
            goToWebPolicy.observe(viewLifecycleOwner, { event ->
                event.getContentIfNotHandled()?.let {
                    openUrl(
                        "https://www.travel-portal.example/app-privacy-policy"
                    )
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        val title = getString(R.string.about_us)
        listener?.onUpdateToolbar(title, navigationIcon = true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            // Fails at attach time, so a host without the callbacks is caught before onResume or
            // onDetach rely on it.
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener?.hideAppNavigation(false)
        listener = null

    }

}
