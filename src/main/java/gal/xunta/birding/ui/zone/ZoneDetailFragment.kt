/*
 * Shows the detail screen for the zone passed in the navigation arguments. It builds a
 * ZoneDetailViewModel from use cases backed by Room and Retrofit sources, then binds three lists
 * and the view model to the layout. One-shot events from the view model become navigation,
 * sharing, map setup or the launch of an external app. The host activity must implement
 * GlobalCommunicateListener, which onAttach enforces, and that listener controls the toolbar;
 * scrolling fades the toolbar colour in. The map is fetched only when the initMap event arrives,
 * and calculatePosition draws route KML files from app storage onto it to get a centre point for
 * the tourism app.
 */
package gal.xunta.birding.ui.zone

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.ktx.awaitMap
import gal.xunta.birding.R
import gal.xunta.birding.data.api.files.FileRetrofitDataSource
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.database.birds.BirdsRoomDataSource
import gal.xunta.birding.data.database.entries.EntriesRoomDataSource
import gal.xunta.birding.data.database.images.ImagesRoomDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.repository.BirdsRepository
import gal.xunta.birding.data.repository.EntryRepository
import gal.xunta.birding.data.repository.FileRepository
import gal.xunta.birding.data.repository.ImagesRepository
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.databinding.FragmentZoneDetailBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.domain.utils.computeCentroid
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.convertPixelsToDp
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.loadHtmlData
import gal.xunta.birding.ui.common.loadMapStyle
import gal.xunta.birding.ui.common.openGooglePlayApp
import gal.xunta.birding.ui.common.openTourismApp
import gal.xunta.birding.ui.common.share
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetBirdsByZone
import gal.xunta.birding.usescases.GetEntriesByZone
import gal.xunta.birding.usescases.GetImageBirdsByZone
import gal.xunta.birding.usescases.GetSpecieById
import gal.xunta.birding.usescases.GetWhereToSeeZone
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import java.io.FileInputStream

class ZoneDetailFragment : Fragment() {

    /**
     * Assigned in onViewCreated; every observer, adapter callback and the share menu item go
     * through it.
     */
    lateinit var viewModel: ZoneDetailViewModel
    /**
     * The zone is read directly here as well as in the view model, for the share title and for
     * calculatePosition.
     */
    private val args: ZoneDetailFragmentArgs by navArgs()
    private lateinit var binding: FragmentZoneDetailBinding
    /**
     * Set in onAttach and cleared in onDetach, so every use is a null-safe call.
     */
    private var listener: GlobalCommunicateListener? = null
    /**
     * Assigned only inside the coroutine started by initMap; calculatePosition reads it and fails
     * if that has not run yet.
     */
    private lateinit var googleMap: GoogleMap

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        binding = FragmentZoneDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // One FileRepository instance is shared by DownloadFile and UnzipFile.
        val fileRepository = FileRepository(FileRetrofitDataSource(), app)

        // ViewModelProvider keeps one instance per fragment, so this factory runs only when none
        // exists yet; later calls, such as after a configuration change, return the stored view
        // model with its original arguments.
        viewModel = ViewModelProvider(
            this, object : ViewModelProvider.Factory {
                // The cast is unchecked because the factory ignores modelClass and always builds a
                // ZoneDetailViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    return ZoneDetailViewModel(
                        args.zone,
                        args.whereToSeeId,
                        args.from,
                        GetImageBirdsByZone(ImagesRepository(ImagesRoomDataSource(db = app.db))),
                        GetBirdsByZone(BirdsRepository(BirdsRoomDataSource(db = app.db))),
                        GetEntriesByZone(EntryRepository(EntriesRoomDataSource(db = app.db))),
                        GetWhereToSeeZone(
                            WhereToSeeRepository(
                                WhereToSeeRetrofitDataSource(),
                                WhereToSeeRoomDataSource(db = app.db)
                            )
                        ),
                        GetSpecieById(
                            SpeciesRepository(
                                SpeciesRetrofitDataSource(),
                                SpeciesRoomDataSource(db = app.db)
                            )
                        ),
                        DownloadFile(fileRepository),
                        UnzipFile(fileRepository)
                    ) as U
                }
            }
        ).get(ZoneDetailViewModel::class.java)

        // A tapped image goes to the view model, which answers through the openImage event
        // observed below.
        val imageAdapter = ImagesAdapter {
            viewModel.onImageClicked(it)
        }

        val entriesZoneAdapter = EntriesZoneAdapter()
        // Route taps are handled by onRouteClicked.
        val routesZoneAdapter = RoutesZoneAdapter {
            viewModel.onRouteClicked(it)
        }

        binding.rvImages.adapter = imageAdapter
        binding.rvEntries.adapter = entriesZoneAdapter
        binding.rvRoutes.adapter = routesZoneAdapter
        // The layout binds to vm; the lifecycle owner lets its LiveData expressions update and
        // stop with the view.
        binding.vm = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // contentIfNotHandled hands each event out once, so a recreated view does not repeat map
        // setup, sharing or navigation.
        viewModel.initMap.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                initMap()
            }
        }

        viewModel.sharedZone.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                this.share(text = it, title = args.zone.name)
            }
        }

        viewModel.bird.observe(viewLifecycleOwner) {
            // Links inside the HTML body that point to a species are routed to onSpecieClicked,
            // which leads to the openSpecie event.
            binding.tvBirdBody.loadHtmlData(text = it.body) { specie ->
                viewModel.onSpecieClicked(specie)
            }
        }

        viewModel.openSpecie.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { specie ->
                val directions = ZoneDetailFragmentDirections.actionZoneDetailFragmentToSpecieFragment(specie)
                findNavController().navigate(directions)
            }
        }

        viewModel.openImage.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { image ->
                val directions = ZoneDetailFragmentDirections.actionZoneDetailFragmentToImageFragment(image)
                findNavController().navigate(directions)
            }
        }

        viewModel.navigateToMapRoutes.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { routes ->
                val directions = ZoneDetailFragmentDirections.actionZoneDetailFragmentToRoutesMapFragment(routes.toTypedArray())
                findNavController().navigate(directions)
            }
        }

        // change toolbar color on scroll
        val toolbarColor = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            resources.getColor(R.color.toolbarColorPrimary, null)
        } else {
            ContextCompat.getColor(requireContext(), R.color.toolbarColorPrimary)
        }

        // The colour channels are split once here; on scroll only the alpha changes.
        val red = Color.red(toolbarColor)
        val green = Color.green(toolbarColor)
        val blue = Color.blue(toolbarColor)

        binding.scrollView.setOnScrollChangeListener { _: NestedScrollView, _: Int, scrollY: Int, _: Int, _: Int ->
            activity?.let {
                listener?.let {
                    val maxAlpha = 255
                    // The scroll offset, converted to dp, is used directly as the alpha. For
                    // example, 100 dp gives alpha 100, and 300 dp is capped to 255, a fully opaque
                    // toolbar.
                    val alpha = scrollY.convertPixelsToDp(activity = activity!!)
                    val newAlpha = if (alpha > maxAlpha) maxAlpha else alpha.toInt()
                    listener?.onChangeToolbarColor(Color.argb(newAlpha, red, green, blue))
                }
            }
        }

        viewModel.openTourismApp.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                try {
                    // Any exception, including reading googleMap before initMap has finished,
                    // falls back to opening the store listing.
                    val position = calculatePosition(args.zone)
                    openTourismApp(
                        "${position.latitude}",
                        "${position.longitude}"
                    )
                }catch (e: Exception) {
                    openGooglePlayApp(this@ZoneDetailFragment, "es.xunta.turismodegalicia")
                }
            }
        }

        viewModel.navigateToRouteDetail.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { routeId ->
                val directions =
                    ZoneDetailFragmentDirections.actionZoneDetailFragmentToRouteDetailFragment(
                        routeId
                    )
                findNavController().navigate(directions)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Each time the screen returns, the toolbar is reset to an empty title with a navigation
        // icon and a transparent background; the scroll listener then tints it.
        listener?.onUpdateToolbar("", navigationIcon = true, transparent = true)
        listener?.onShowBottomNavigation(true)
        listener?.onShowToolbar(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first drops items that the activity or an earlier screen added, so only the
        // share item is shown.
        menu.clear()
        inflater.inflate(R.menu.menu_share, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) {
            viewModel.onShareClicked()
        }
        // The share item is not consumed here, so the superclass still receives it.
        return super.onOptionsItemSelected(item)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // A host without the interface makes the fragment fail at attach time instead of silently
        // losing toolbar updates.
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Dropping the reference keeps the fragment from holding the activity after detach.
        listener = null
    }

    private fun initMap() {
        // The layout must contain a SupportMapFragment with id map as a child fragment; otherwise
        // this cast throws.
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The coroutine is tied to the fragment lifecycle, not the view lifecycle, and suspends
        // until the map is ready.
        lifecycle.coroutineScope.launchWhenCreated {
            googleMap = mapFragment.awaitMap()
            // Turning off the map toolbar hides the buttons that open directions in an external
            // maps app.
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.loadMapStyle(binding.root.context)
        }
    }

    @Suppress("DEPRECATION")
    private fun calculatePosition(zone: Zone): LatLng {
        // Collects every point placemark from every route file; lines and polygons are skipped.
        val coordinatesList = arrayListOf<LatLng>()
        zone.routes?.forEach {
            it.routeFiles?.forEach {
                // For example, "files/route1.kmz" gives folderName "route1.kmz" and path "route1",
                // so the reader opens filesDir/route1/doc.kml. Routes whose file is missing are
                // skipped without error.
                val folderName = it.substring(it.lastIndexOf("/") + 1)
                val path = folderName.replace(".kmz", "")
                val fileUrl = "${app.filesDir.absolutePath}/$path"
                val file = File(fileUrl, "doc.kml")

                if(file.exists()){
                    // KmlLayer needs a map instance, so this reads googleMap, which is only set
                    // once the coroutine in initMap has resumed; before that the lateinit access
                    // throws, and use closes the file.
                    val layer = FileInputStream(file).use { fis -> KmlLayer(googleMap, fis, activity) }
                    // The layer is added, read for its placemarks, then removed, so nothing from
                    // it stays on the map.
                    layer.addLayerToMap()
                    layer.containers?.forEach { kmlContainer ->
                        kmlContainer.placemarks?.forEach { kmlPlacemark ->
                            val geometry = kmlPlacemark.geometry
                            // Only KmlPoint geometries contribute coordinates to the centroid.
                            if (geometry is KmlPoint) {
                                geometry.geometryObject?.let { position ->
                                    coordinatesList.add(position)
                                }
                            }
                        }
                    }

                    // Removal is guarded so that it runs only if the layer is actually on the map.
                    if(layer.isLayerOnMap){
                        layer.removeLayerFromMap()
                    }
                }
            }
        }

        // The centroid is computed from all points gathered across every route.
        return coordinatesList.computeCentroid()
    }
}
