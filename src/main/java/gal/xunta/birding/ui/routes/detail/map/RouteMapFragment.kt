/*
 * Shows one route's track on a Google map, fitted to the camera. onViewCreated builds the view
 * model with a hand-made factory that wires the route id from the navigation arguments into the
 * repositories and use cases. When the view model emits initMap, initMap waits for the map, styles
 * it and then asks the view model to load the route. A later one-shot loadKml event carries a file
 * name, and loadKml draws that route's unzipped doc.kml and moves the camera to the bounds of its
 * points. The host activity must implement GlobalCommunicateListener, which is used here to set up
 * the toolbar and the bottom navigation.
 */
package gal.xunta.birding.ui.routes.detail.map

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.navArgs
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPoint
import gal.xunta.birding.R
import gal.xunta.birding.data.api.files.FileRetrofitDataSource
import gal.xunta.birding.data.database.zones.RouteRoomDataSource
import gal.xunta.birding.data.repository.FileRepository
import gal.xunta.birding.data.repository.RoutesRepository
import gal.xunta.birding.databinding.FragmentRouteMapBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.loadMapStyle
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetRouteById
import gal.xunta.birding.usescases.UnzipFile
import kotlinx.coroutines.suspendCancellableCoroutine
import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.resume

class RouteMapFragment : Fragment() {
    private val args: RouteMapFragmentArgs by navArgs()
    private lateinit var binding: FragmentRouteMapBinding
    /**
     * Set in onAttach and cleared in onDetach, so the calls in onResume use safe calls.
     */
    private var listener: GlobalCommunicateListener? = null
    /**
     * Assigned only inside the initMap coroutine, and loadKml and adjustBBox both use it, so they
     * must not run before that coroutine has resumed.
     */
    private lateinit var googleMap: GoogleMap

    private lateinit var viewModel: RouteMapViewModel
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRouteMapBinding.inflate(inflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val repository = FileRepository(FileRetrofitDataSource(), app)
        // ViewModelProvider calls create only when this fragment has no RouteMapViewModel yet, so
        // the repositories and use cases are built once per fragment rather than once per view.
        val factory: ViewModelProvider.Factory = object : ViewModelProvider.Factory {
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                val routeRoomDataSource = RouteRoomDataSource(
                    db = app.db
                )
                return RouteMapViewModel(
                    routeId = args.routeId,
                    getRouteById = GetRouteById(routesRepository = RoutesRepository(routeRoomDataSource)),
                    downloadFile = DownloadFile(repository),
                    unzipFile = UnzipFile(repository)
                ) as U
            }
        }

        // The view model is scoped to the fragment, not to its view, so it outlives the view being
        // made anew.
        viewModel = ViewModelProvider(this, factory).get(RouteMapViewModel::class.java)
        binding.vm = viewModel
        binding.lifecycleOwner = this

        // Each view sets up its own map, so the map is set up again when the view is made anew.
        viewModel.initMap.observe(viewLifecycleOwner) {
            initMap()
        }

        // loadKml runs only when getContentIfNotHandled returns a non-null file name.
        viewModel.loadKml.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { loadKml(it) }
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty title is shown with the navigation icon on every resume, because other screens
        // may have changed the shared toolbar.
        listener?.onUpdateToolbar("", navigationIcon = true)
        listener?.onShowBottomNavigation(true)
        listener?.onShowToolbar(true)

    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the listener fails at once here rather than silently
        // losing the toolbar calls.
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

    private fun initMap() {
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        lifecycle.coroutineScope.launchWhenCreated {
            // Turns the getMapAsync callback into a suspending call, so the setup below runs only
            // once the map is ready.
            googleMap = suspendCancellableCoroutine { continuation ->
                mapFragment.getMapAsync { googleMap ->
                    continuation.resume(googleMap)
                }
            }
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.loadMapStyle(binding.root.context)
            // Called only after googleMap has been assigned, which the later loadKml call depends
            // on.
            viewModel.loadRoute()
        }

    }

    // The route file is unzipped into a folder named after it, without the .kmz extension
    private fun loadKml(fileName: String){
        // For "routes/abc.kmz", idName is "abc.kmz" and folderName is "abc", so the file read is
        // filesDir/abc/doc.kml; a name without "/" gives lastIndexOf -1, so the whole string is
        // kept.
        val idName = fileName.substring(fileName.lastIndexOf("/") + 1)
        val folderName = idName.replace(".kmz", "")
        val path = app.filesDir.absolutePath + "/${folderName}"
        val kmlFile = File(path, "doc.kml")
        // If the file is missing, nothing is drawn and the camera stays where it was.
        if (kmlFile.exists()) {
            val stream = FileInputStream(kmlFile)
            val layer = KmlLayer(googleMap, stream, context)
            layer.addLayerToMap()

            var points: MutableList<LatLng> = mutableListOf()

            // Only placemarks of the layer's top-level containers are read, and only point and
            // line string geometries add to the bounds.
            layer.containers?.forEach { container ->
                container.placemarks?.forEach { placemark ->
                    val geometry = placemark.geometry
                    if(geometry is KmlPoint){
                        geometry.geometryObject?.let { points.add(it) }
                    } else if(geometry is com.google.maps.android.data.LineString) {
                        geometry.geometryObject?.let { points.addAll(it) }
                    }

                }
            }
            adjustBBox(points)
        }
    }

    private fun adjustBBox(points: List<LatLng>) {
        // An empty list is skipped because LatLngBounds.Builder.build throws when no point has
        // been included.
        if (points.isNotEmpty()) {
            val builder = LatLngBounds.Builder()
            points.forEach { latlng -> builder.include(latlng) }
            val bounds: LatLngBounds = builder.build()
            // The padding of 24 pixels keeps the track off the edges of the map view.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 24))
        }

    }
}
