/*
 * Shows a list of zones as clustered markers on a Google map, inside a fragment that receives the
 * zones, an origin flag and an optional id through its arguments. onViewCreated builds the view
 * model, starts the map asynchronously and subscribes to the view model's events. Once the map has
 * loaded, the view model is asked to download files, and this fragment reads each route's unzipped
 * KML, sets each zone's coordinates to the centroid of its points and passes the zones to
 * viewModel.updateZones. Marker clicks show an info view, and a navigation event opens the zone
 * detail through one of two navigation graphs chosen by the origin flag.
 */
package gal.xunta.birding.ui.zones.map

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.collections.MarkerManager
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPoint

import gal.xunta.birding.PermissionRequester
import gal.xunta.birding.R
import gal.xunta.birding.common.firebaseanalytics.AnalyticsEvents
import gal.xunta.birding.data.api.files.FileRetrofitDataSource
import gal.xunta.birding.data.repository.FileRepository
import gal.xunta.birding.databinding.FragmentZoneMapBinding
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.domain.ZoneClusterItem
import gal.xunta.birding.domain.utils.computeCentroid
import gal.xunta.birding.ui.best.TheBestFragmentDirections
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.isNaNOrNotInitialized
import gal.xunta.birding.ui.common.loadMapStyle
import gal.xunta.birding.ui.whereToSee.WhereToSeeZonesFragmentDirections
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.UnzipFile

import java.io.File

import kotlin.coroutines.resume

import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Argument keys written by newInstance and read back in onViewCreated; renaming only one side
 * silently loses that value.
 */
private const val ZONE_LIST_KEY = "zone_list"
private const val FROM_BEST_KEY = "from_best"
private const val WHERE_TO_SEE_KEY = "where_to_see"

class ZoneMapFragment : Fragment() {

    lateinit var binding: FragmentZoneMapBinding

    /**
     * Lazy because requireActivity only works once the fragment is attached; the first use happens
     * inside the permission observer.
     */
    private val coarsePermissionRequester by lazy {
        PermissionRequester(requireActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)
    }

    /**
     * Assigned inside the initMap coroutine once getMapAsync delivers the map; only
     * calculatePositions checks isInitialized, the other methods assume it is set.
     */
    private lateinit var googleMap: GoogleMap
    /**
     * Recreated on every addMarkersToMap event; adjustBBox reads the items of the current
     * instance.
     */
    private lateinit var clusterManager: ClusterManager<ZoneClusterItem>
    private var markerManager: MarkerManager? = null


    private lateinit var viewModel: ZoneMapViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentZoneMapBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val fileRepository = FileRepository(FileRetrofitDataSource(), app)
        // An anonymous factory is needed because the view model takes constructor arguments;
        // ViewModelProvider reuses an existing instance for this owner, so the factory runs only
        // when none exists yet.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ZoneMapViewModel(DownloadFile(fileRepository), UnzipFile(fileRepository)) as T
            }
        }
        ).get(ZoneMapViewModel::class.java)
        // All setup sits inside this block, so a fragment created without arguments never starts
        // the map or registers any observer.
        arguments?.let {
            // API 33 and above use the typed overload; older versions fall back to the deprecated
            // untyped one.
            val zoneList: List<Zone>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ZONE_LIST_KEY, Zone::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<Zone>(ZONE_LIST_KEY)
            }
            val fromBest = it.getBoolean(FROM_BEST_KEY)
            val whereToSeeId = it.getString(WHERE_TO_SEE_KEY)
            // A null or empty list skips init, leaving the view model with whatever state it
            // already holds.
            if (!zoneList.isNullOrEmpty()) {
                viewModel.init(zoneList)
            }
            // Exposes the view model to the layout's data binding, and the lifecycle owner lets
            // bound LiveData refresh the views.
            binding.vm=viewModel
            binding.lifecycleOwner=this@ZoneMapFragment
            initMap()
            viewModel.requestLocationPermission.observe(viewLifecycleOwner) {
                // If permission is granted, the center button is shown; if it is refused, the
                // camera moves to the fixed fallback position at zoom 13.
                coarsePermissionRequester.request { granted ->
                    if (granted) binding.btnCenterLocation.visibility = View.VISIBLE
                    else moveCameraToLocation()
                }
            }
            viewModel.calculatePositions.observe(viewLifecycleOwner) {
                // contentIfNotHandled returns the content only once, so an observer re-attached
                // after the view is recreated does not process the same event again.
                it.contentIfNotHandled?.let { zones -> calculatePositions(zones) }
            }
            viewModel.addMarkersToMap.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { zones -> initClusterManager(zones) }
            }
            viewModel.centerLocation.observe(viewLifecycleOwner) {
                it.contentIfNotHandled?.let { getLastLocation() }
            }

            viewModel.zoneSelected.observe(viewLifecycleOwner) {
                it?.let {
                    binding.mapInfoView.visibility = View.VISIBLE
                    binding.mapInfoView.scaleType= ImageView.ScaleType.CENTER_CROP
                    // Only the image and the title are filled; species and routes are passed as
                    // empty strings.
                    binding.mapInfoView.setInfo(
                        imageUrl = it.background,
                        title = it.name,
                        species = "",
                        routes = "",
                    )                }
            }
            // fromBest selects the navigation graph. The Best path passes a null whereToSeeId, and
            // each branch sends its own analytics event through also before navigating, using an
            // empty string when the zone name is null.
            viewModel.navigateToZoneDetail.observe(viewLifecycleOwner) { event ->
                event.contentIfNotHandled?.let { zone ->
                    val direction: NavDirections = if (fromBest)
                        TheBestFragmentDirections.actionOptionBestToZoneDetailFragment(
                            zone = zone,
                            whereToSeeId = null,
                            from = ZoneDetailViewModel.From.Best.name
                        ).also {
                            AnalyticsEvents.sendAccessBestView(context, zone.zoneId, zone.name ?: "")
                        } else
                        WhereToSeeZonesFragmentDirections.actionWhereToSeeZonesFragmentToZoneDetailFragment(
                            zone = zone,
                            whereToSeeId = whereToSeeId,
                            from = ZoneDetailViewModel.From.Where.name
                        ).also {
                            AnalyticsEvents.sendAccessZoneDetailView(
                                context,
                                zone.zoneId,
                                zone.name ?: ""
                            )
                        }
                    findNavController().navigate(direction)
                }

            }
        }

    }

    private fun initClusterManager(zoneList: List<Zone>) {
        // Camera-idle and marker-click listeners are routed to the new manager so clusters
        // recompute after each camera move. Returning false from the item click still lets the
        // map's default marker behaviour run.
        clusterManager = ClusterManager(context, googleMap)
        clusterManager.setAnimation(false)
        clusterManager.setOnClusterItemClickListener { item ->
            viewModel.onMarkerClicked(item.zone)
            false
        }
        googleMap.setOnCameraIdleListener(clusterManager)
        googleMap.setOnMarkerClickListener(clusterManager)
        // Clearing first removes markers and overlays left on the map before the new items are
        // added.
        googleMap.clear()
        zoneList.forEach {
            addMarker(it)
        }
        adjustBBox()
    }

    private fun adjustBBox() {
        // Zones without valid coordinates were never added, so an empty item set leaves the camera
        // unchanged. Items at (42, -8) and (43, -7) give a box spanning both, which is fitted with
        // 24 px padding.
        val zones = clusterManager.algorithm.items
        if (zones.isNotEmpty()) {
            val bounds = LatLngBounds.Builder()
            clusterManager.algorithm.items.forEach { zone ->
                bounds.include(zone.position)
            }
            googleMap.moveCamera(
                CameraUpdateFactory.newLatLngBounds(
                    bounds.build(),
                    24
                )
            )
        }
    }

    private fun addMarker(zone: Zone) {
        // A zone is skipped when either coordinate is null, NaN or not initialized; for example, a
        // zone with latitude NaN gets no marker.
        zone.latitude?.let { latitude ->
            zone.longitude?.let { longitude ->
                if (!latitude.isNaNOrNotInitialized() && !longitude.isNaNOrNotInitialized()) {
                    clusterManager.addItem(ZoneClusterItem(latitude, longitude, null, null, zone))
                }
            }
        }

    }

    private fun getLastLocation() {
        val fusedLocationProviderClient: FusedLocationProviderClient =
            LocationServices.getFusedLocationProviderClient(requireActivity())
        // The last known location can be null when no fix is cached, and in that case nothing
        // changes. Otherwise the location dot is enabled, but the built-in button is hidden in
        // favour of the layout's own center button.
        fusedLocationProviderClient.lastLocation.addOnSuccessListener { localizacion ->
            if (localizacion != null) {
                viewModel.setLastLocation(localizacion)
                googleMap.isMyLocationEnabled = true
                googleMap.uiSettings.isMyLocationButtonEnabled = false
                val userLatLng = LatLng(localizacion.latitude, localizacion.longitude)
                moveCameraToLocation(userLatLng)
            }
        }
    }

    /**
     * With no argument, the camera goes to the fixed fallback coordinate; either way the zoom is
     * 13.
     */
    private fun moveCameraToLocation(userLatLng: LatLng? = null) {
        googleMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(userLatLng ?: LatLng(42.880515, -8.545313), 13f)
        )
    }

    private fun initMap() {
        // The cast throws if the view with id map is not a SupportMapFragment.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // suspendCancellableCoroutine turns the getMapAsync callback into a suspending value, so
        // the steps after it run only once the map exists.
        lifecycle.coroutineScope.launchWhenCreated() {
            googleMap = suspendCancellableCoroutine { cont ->
                mapFragment.getMapAsync { googleMap -> cont.resume(googleMap) }
            }
            googleMap.let { gm ->
                gm.uiSettings.isMapToolbarEnabled = false
                binding.root.context?.let {
                    gm.loadMapStyle(context = it)
                }
                markerManager = MarkerManager(gm)
                // Permission is requested only after the map is assigned, because both result
                // branches move its camera.
                viewModel.requestLocationPermission()
                // Files are downloaded only after the map has finished loading, not just when it
                // is created.
                gm.setOnMapLoadedCallback {
                    viewModel.downloadFiles()
                }
                gm.setOnMapClickListener {
                    viewModel.onMapClicked()
                }
            }
        }
    }

    private fun calculatePositions(zoneList: List<Zone>) {
        // If the map was never assigned, map setup is started again before the KML layers are
        // built.
        if (!this::googleMap.isInitialized) initMap()
        // Read the unzipped KML of each route file to compute the zone centroid
        zoneList.forEach { zone ->
            val locations = mutableListOf<LatLng>()
            zone.routes?.forEach { route ->
                route.routeFiles?.forEach { routeFile ->
                    val name = routeFile.substring(routeFile.lastIndexOf("/") + 1)
                    val folderName = name.replace(".kmz", "")
                    val unzippedPath = app.filesDir.absolutePath + "/$folderName"
                    val fileToRead = File(unzippedPath, "doc.kml")
                    if (fileToRead.exists()) {
                        val input = fileToRead.inputStream()
                        // The layer is added only for the duration of the read and removed again
                        // below, so only KmlPoint placemarks are collected; other geometries are
                        // ignored.
                        val layer = KmlLayer(googleMap, input, activity)
                        layer.addLayerToMap()
                        layer.containers?.forEach { container ->
                            container.placemarks?.forEach { placemark ->
                                val geometry = placemark.geometry as? KmlPoint
                                geometry?.geometryObject?.let { point ->
                                    locations.add(point)
                                }
                            }
                        }
                        if (layer.isLayerOnMap) layer.removeLayerFromMap()
                    }
                }
            }
            zone.apply {
                // Zones are changed in place, so the list passed to updateZones carries the new
                // centroid coordinates.
                val centroid = locations.computeCentroid()
                latitude = centroid.latitude
                longitude = centroid.longitude
            }
        }
        viewModel.updateZones(zoneList)
    }

    companion object {
        fun newInstance(
            zoneList: List<Zone>,
            fromBest: Boolean,
            whereToSeeId: String?
        ): ZoneMapFragment {
            val bundle = Bundle().apply {
                // The list is copied into an ArrayList because Bundle stores parcelables only in
                // that type.
                putParcelableArrayList(ZONE_LIST_KEY, ArrayList(zoneList))
                putBoolean(FROM_BEST_KEY, fromBest)
                putString(WHERE_TO_SEE_KEY, whereToSeeId)
            }
            return ZoneMapFragment().apply {
                arguments = bundle
            }
        }
    }

}
