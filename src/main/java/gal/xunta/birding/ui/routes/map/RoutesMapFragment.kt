/*
 * Shows a set of routes as clustered markers on a Google Map, placing each route at a point read
 * from its downloaded KML file. onViewCreated builds the view model and starts initMap, which
 * waits for the map and only then calls viewModel.downloadFiles. The view model answers through
 * one-shot events. calculatePositions reads each route's doc.kml into its latitude and longitude
 * and hands the routes back with updateRoutes. initClusterManager redraws the markers and fits the
 * camera. Those handlers use googleMap, which is assigned only inside initMap's coroutine.
 */
package gal.xunta.birding.ui.routes.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.ktx.awaitMap

import gal.xunta.birding.R
import gal.xunta.birding.data.api.files.FileRetrofitDataSource
import gal.xunta.birding.data.repository.FileRepository
import gal.xunta.birding.databinding.FragmentRoutesMapBinding
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.RouteClusterItem
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.isNaNOrNotInitialized
import gal.xunta.birding.ui.common.loadMapStyle
import gal.xunta.birding.ui.common.navigateMapsDirections
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.UnzipFile

import java.io.File
import java.io.FileInputStream

class RoutesMapFragment : Fragment() {

    private val args: RoutesMapFragmentArgs by navArgs()
    private lateinit var viewModel: RoutesMapViewModel
    private lateinit var binding: FragmentRoutesMapBinding

    /**
     * Non-null only between onAttach and onDetach, so onResume reaches the host activity through a
     * safe call.
     */
    private var listener: GlobalCommunicateListener? = null

    /**
     * This field and markerManager stay unassigned until the map is ready, and reading them
     * earlier throws.
     */
    private lateinit var googleMap: GoogleMap
    private lateinit var clusterManager: ClusterManager<RouteClusterItem>
    private lateinit var markerManager: MarkerManager

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRoutesMapBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fileRepository = FileRepository(FileRetrofitDataSource(), app)
        // A hand-written factory is needed because the view model takes the navigation argument
        // routes and two use cases that share one repository; the cast to T is unchecked.
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return RoutesMapViewModel(
                    args.routes,
                    DownloadFile(fileRepository),
                    UnzipFile(fileRepository)
                ) as T
            }
        }

        // The provider is scoped to this fragment, so the factory runs only when no instance
        // exists yet; a recreated view keeps the existing view model with the routes it was first
        // built with.
        viewModel = ViewModelProvider(this, factory)[RoutesMapViewModel::class.java]
        binding.vm = viewModel
        // The binding observes LiveData through the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        initMap()

        /** There are 4 different events in view model that needs corresponding observers
         * - [RoutesMapViewModel.calculatePositions]
         * - [RoutesMapViewModel.addMarkersToMap]
         * - [RoutesMapViewModel.openHowToGet]
         * - [RoutesMapViewModel.navigateToRouteDetail]
         */
        viewModel.calculatePositions.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { calculatePositions(it) }
        }
        // Each observer acts only when getContentIfNotHandled returns non-null content.
        viewModel.addMarkersToMap.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { initClusterManager(it) }
        }
        viewModel.openHowToGet.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { navigateMapsDirections(it) }
        }
        viewModel.navigateToRouteDetail.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                val direction = RoutesMapFragmentDirections.actionRoutesMapFragmentToRouteDetailFragment(it)
                findNavController().navigate(direction)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        listener?.onUpdateToolbar(getString(R.string.map), true)
    }

    /**
     * Set communication with parent activity
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Any host activity that does not implement GlobalCommunicateListener fails here with a
        // RuntimeException.
        if (context is GlobalCommunicateListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Set up google map.
     *
     * 1. set toolbar to hide elements on view
     * 2. load map style
     * 3. download and unzip the kmz
     * 4. set map click listener
     */
    private fun initMap() {
        val mapFragment = childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // The coroutine follows the fragment's lifecycle, not the view's, and awaitMap suspends
        // until the SupportMapFragment delivers its map.
        lifecycle.coroutineScope.launchWhenCreated {
            googleMap = mapFragment.awaitMap()
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.loadMapStyle(binding.root.context)
            markerManager = MarkerManager(googleMap)

            // The download is requested only after googleMap and markerManager are set.
            viewModel.downloadFiles()

            googleMap.setOnMapClickListener {
                viewModel.onMapClicked()
            }
        }
    }

    /**
     * Init ClusterManager with all the markers and adjusts bounding box
     */
    private fun initClusterManager(routes: Array<Route>) {
        // Each call builds a fresh ClusterManager and registers it again as the map's camera-idle
        // and marker-click listener, replacing the previous one.
        clusterManager = ClusterManager(context, googleMap)
        clusterManager.setAnimation(false)
        clusterManager.setOnClusterItemClickListener {
            viewModel.onMarkerClicked(it.route)
            // Returning false leaves the click unconsumed, so the map's default marker behaviour
            // still runs after the view model is told.
            false
        }

        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)

        // Clearing first removes markers from an earlier call before every route is added again.
        googleMap.clear()
        routes.forEach(::addMarker)
        adjustBBox()
    }

    /**
     * Sets up BBox to include all markers in map
     */
    private fun adjustBBox() {
        // LatLngBounds.Builder.build throws when no point was included, so a map without any
        // placed route keeps its current camera.
        if (clusterManager.algorithm.items.isEmpty()) return
        val builder = LatLngBounds.Builder()
        clusterManager.algorithm.items.forEach { builder.include(it.position) }
        val bounds = builder.build()
        // The bounds are padded by 24 pixels on each side.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 24))
    }

    /**
     * Add marker to cluster.
     *
     * - Try to get latitude and longitude from route
     *   if either lat or long is not initialized (we have not read [doc.kml]), nothing happens
     *   it will be added when init cluster manager method is called again
     */
    private fun addMarker(route: Route) {
        // A route missing either coordinate gets no marker, and a later call of initClusterManager
        // will try it again.
        val lat = route.latitude ?: return
        val lng = route.longitude ?: return
        if (lat.isNaNOrNotInitialized() || lng.isNaNOrNotInitialized()) {
            return
        }

        clusterManager.addItem(RouteClusterItem(lat, lng, null, null, route))
    }

    /**
     * Read the file and assign values of latitude and longitude to the routes,
     * then hand the routes over to the viewModel.
     *
     * It is still useful to initialize right away the clustered markers instead of
     * waiting for all those files to be read by ClusterManager.
     */
    private fun calculatePositions(routes: Array<Route>) {
        routes.forEach { route ->
            route.routeFiles?.forEach { fileName ->
                val formattedFile = fileName.substringAfterLast("/").replace(".kmz", "")
                val path = app.filesDir.absolutePath + "/$formattedFile"
                val file = File(path, "doc.kml")
                // A route whose unzipped KML is not on disk keeps its current coordinates.
                if (file.exists()) {
                    val fis = FileInputStream(file)
                    val kmlLayer = KmlLayer(googleMap, fis, context)
                    // The layer is drawn only so its placemarks can be read, and it is removed
                    // again once the coordinates are copied.
                    kmlLayer.addLayerToMap()

                    // Each KmlPoint placemark overwrites the route's coordinates, so when a route
                    // has several points or files, the last one read sets its position; other
                    // geometry types are ignored.
                    kmlLayer.containers?.forEach { container ->
                        container.placemarks?.forEach { placemark ->
                            (placemark.geometry as? KmlPoint)
                                ?.geometryObject
                                ?.let { p ->
                                    route.latitude = p.latitude
                                    route.longitude = p.longitude
                                }
                        }
                    }

                    if (kmlLayer.isLayerOnMap) {
                        kmlLayer.removeLayerFromMap()
                    }
                }
            }
        }
        // The same array goes back with its routes changed in place, including routes left without
        // coordinates.
        viewModel.updateRoutes(routes)
    }
}
