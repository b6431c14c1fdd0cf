/*
 * Shows the list page of zones, built from the arguments that newInstance writes. It reads back
 * the zone list, the best-of flag and the where-to-see id, and passes the list to
 * ZoneListViewModel. Taps go through the view model's navigation event to the zone detail screen.
 * The destination and the analytics event depend on whether the page was opened from the best-of
 * screen or from where-to-see.
 */
package gal.xunta.birding.ui.zones.list

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController

import gal.xunta.birding.common.firebaseanalytics.AnalyticsEvents
import gal.xunta.birding.databinding.FragmentZoneListBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.best.TheBestFragmentDirections
import gal.xunta.birding.ui.whereToSee.WhereToSeeZonesFragmentDirections
import gal.xunta.birding.ui.zone.ZoneDetailViewModel

class ZoneListFragment : Fragment() {

    lateinit var binding: FragmentZoneListBinding
    lateinit var viewModel: ZoneListViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = FragmentZoneListBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so create runs only when no ZoneListViewModel
        // is already stored for it.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ZoneListViewModel() as T
            }
        }).get(ZoneListViewModel::class.java)
        // With no arguments, nothing is set up: no adapter, no bound view model and no navigation
        // observer.
        arguments?.let { args ->
            val zoneList =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getParcelableArrayList(ZONE_LIST_KEY, Zone::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    args.getParcelableArrayList<Zone>(ZONE_LIST_KEY)
                }
            val boolFromBest = args.getBoolean(FROM_BEST_KEY)
            val whereToSeeId = args.getString(WHERE_TO_SEE_KEY)
            // A missing or empty list leaves the zones LiveData with no value.
            if (!zoneList.isNullOrEmpty())
                viewModel.init(zoneList)
            // Taps are sent to the view model instead of navigating here, so every navigation goes
            // through the single observer below.
            binding.rvResults.adapter = ZoneListAdapter(listener = { zone ->
                viewModel.onZoneClicked(zone)
            })
            binding.vm = viewModel
            // This lets the layout observe the view model's LiveData only while the fragment's
            // view exists.
            binding.lifecycleOwner = viewLifecycleOwner
            viewModel.navigation.observe(viewLifecycleOwner, { event ->
                event.contentIfNotHandled?.let {
                    // On the best-of path the where-to-see id is null and the origin is From.Best;
                    // otherwise it is the id from the arguments with From.Where. A zone with no
                    // name is logged as an empty string.
                    val dir = if (boolFromBest) {
                        AnalyticsEvents.sendAccessBestView(context, it.zoneId, it.name ?: "")
                        TheBestFragmentDirections.actionOptionBestToZoneDetailFragment(
                            it, null, ZoneDetailViewModel.From.Best.name
                        )

                    } else {
                        AnalyticsEvents.sendAccessZoneDetailView(context, it.zoneId, it.name ?: "")
                        WhereToSeeZonesFragmentDirections.actionWhereToSeeZonesFragmentToZoneDetailFragment(
                            it, whereToSeeId, ZoneDetailViewModel.From.Where.name
                        )
                    }
                    findNavController().navigate(dir)
                }
            })
        }
    }

    companion object {

        private const val ZONE_LIST_KEY = "zone_list"
        private const val FROM_BEST_KEY = "from_best"
        private const val WHERE_TO_SEE_KEY = "where_to_see"

        fun newInstance(zoneList: List<Zone>, fromBest: Boolean, whereToSeeId: String?) =
            ZoneListFragment().apply {
                arguments = Bundle().apply {
                    // The list is copied into an ArrayList because the Bundle call needs one.
                    putParcelableArrayList(ZONE_LIST_KEY, ArrayList(zoneList))
                    putBoolean(FROM_BEST_KEY, fromBest)
                    putString(WHERE_TO_SEE_KEY, whereToSeeId)
                }
            }
    }
}
