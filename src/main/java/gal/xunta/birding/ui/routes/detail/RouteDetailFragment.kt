/*
 * Shows the detail screen for one route, using the route id from the navigation arguments to build
 * a RouteDetailViewModel by hand and bind it to the layout. The view model's initMap event makes
 * the fragment wait for the embedded Google map and style it, and only then call
 * viewModel.loadRoute(). A later loadKml event carries a route path: the fragment reads doc.kml
 * from a matching folder under app.filesDir, draws it as a layer and fits the camera to its
 * points. Taps on images, on species in the HTML body and on the expand-map action become one-shot
 * navigations, and the host activity must implement GlobalCommunicateListener.
 */
package gal.xunta.birding.ui.routes.detail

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
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.data.LineString
import com.google.maps.android.data.kml.KmlLayer
import com.google.maps.android.data.kml.KmlPoint
import com.google.maps.android.ktx.awaitMap
import gal.xunta.birding.R
import gal.xunta.birding.data.api.files.FileRetrofitDataSource
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.zones.RouteRoomDataSource
import gal.xunta.birding.data.repository.FileRepository
import gal.xunta.birding.data.repository.RoutesRepository
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.databinding.FragmentRouteDetailBinding
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.app
import gal.xunta.birding.ui.common.loadHtmlData
import gal.xunta.birding.ui.common.loadMapStyle
import gal.xunta.birding.ui.zone.ImagesAdapter
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetRouteById
import gal.xunta.birding.usescases.GetSpecieById
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import java.io.FileInputStream

class RouteDetailFragment : Fragment() {

    private lateinit var binding: FragmentRouteDetailBinding
    internal lateinit var viewModel: RouteDetailViewModel
    private val args : RouteDetailFragmentArgs by navArgs()
    private var listener: GlobalCommunicateListener? = null
    /**
     * Assigned only inside initMap's coroutine, and read by loadKml and adjustBBox, so those must
     * run only after the map has been awaited.
     */
    private lateinit var googleMap: GoogleMap


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentRouteDetailBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // One repository instance is shared by both DownloadFile and UnzipFile.
        val fileRepository=
            FileRepository(FileRetrofitDataSource(), app)
        // ViewModelProvider keyed on this fragment returns the existing view model when the view
        // is rebuilt, so this factory only runs when none exists yet. The unchecked cast to U
        // holds because RouteDetailViewModel is the only class requested.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory{
            override fun <U : ViewModel> create(modelClass: Class<U>): U {
                return RouteDetailViewModel(
                    args.routeId,
                    GetRouteById(
                        RoutesRepository(
                            routesLocalDataSource =
                            RouteRoomDataSource(app.db)
                        )
                    ),
                    DownloadFile(
                        fileRepository
                    ),
                    UnzipFile(
                        fileRepository
                    ),
                    GetSpecieById(
                        SpeciesRepository(
                            speciesRemoteDataSource = SpeciesRetrofitDataSource(),
                            speciesLocalDataSource = SpeciesRoomDataSource(app.db)
                        )
                    )
                ) as U
            }
        })[RouteDetailViewModel::class.java]
        val imageAdapter = ImagesAdapter {
            viewModel.onImageClicked(it)
        }
        binding.rvImages.adapter=imageAdapter

        binding.vm = viewModel
        // Binding expressions and the observers below use viewLifecycleOwner, so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner

        // Each view sets up its own map, so the map is set up again when the view is made anew.
        // The other event wrappers yield their content once, so navigation is not repeated.
        viewModel.initMap.observe(viewLifecycleOwner){
            initMap()
        }

       // Opens the image screen with whatever the adapter's click handed to onImageClicked.
       viewModel.openImage.observe(viewLifecycleOwner) {
           it.contentIfNotHandled?.let {
               findNavController().navigate(
                   RouteDetailFragmentDirections.actionRouteDetailFragmentToImageFragment(it)
               )
           }
       }

        // The body is shown as HTML, and species links in it are passed back to the view model
        // through onSpecieClicked.
        viewModel.route.observe(viewLifecycleOwner) {
            binding.tvRouteBody.loadHtmlData(it.body, gotoSpecie = {
                viewModel.onSpecieClicked(it)
            })
        }

        viewModel.openSpecie.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                findNavController().navigate(
                    RouteDetailFragmentDirections.actionRouteDetailFragmentToSpecieFragment(it)
                )
            }
        }

        viewModel.loadKml.observe(viewLifecycleOwner) {
            it.contentIfNotHandled?.let {
                loadKml(it)
            }
        }

       viewModel.expandMap.observe(viewLifecycleOwner) {
           it.contentIfNotHandled?.let {
               // The event's content is not used; the map screen gets the route id from this
               // fragment's own arguments.
               findNavController().navigate(
                   RouteDetailFragmentDirections.actionRouteDetailFragmentToRouteMapFragment(args.routeId)
               )
           }
       }
    }

    /**
     * Runs on every resume, including returns from the image, species and map screens, so the
     * toolbar and bottom navigation are set again each time.
     */
    override fun onResume() {
        super.onResume()
        listener?.onUpdateToolbar("", true)
        listener?.onShowBottomNavigation(true)
        listener?.onShowToolbar(true)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach time if the host cannot receive these calls, instead of silently
        // skipping them later.
        listener = if (context is GlobalCommunicateListener) {
            context
        } else {
            throw RuntimeException(context.toString() + " must implement GlobalCommunicateListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the reference so the detached fragment no longer points at the activity.
        listener = null
    }

    private fun initMap() {
        // The cast fails if the layout has no SupportMapFragment with the id map.
        val mapFragment =
            childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment
        // awaitMap suspends until the map is ready, and loadRoute is called only after googleMap
        // has been assigned.
        lifecycle.coroutineScope.launchWhenCreated {
            // Get map
            googleMap = mapFragment.awaitMap()
            googleMap.uiSettings.isMapToolbarEnabled = false
            googleMap.loadMapStyle(
                binding.root.context
            )
            viewModel.loadRoute()
        }
    }

    private fun loadKml(route: String) {
        // For example "a/b/route1.kmz" gives "route1". With no slash, lastIndexOf returns -1, so
        // the whole string is kept, and replace removes every ".kmz", not only a trailing one.
        val folderName = route.substring(route.lastIndexOf("/") + 1)
            .replace(".kmz", "")
        val filesFolderPath = app.filesDir.absolutePath + "/" + folderName
        val kmlFile = File(filesFolderPath, "doc.kml")
        // If the file is missing, nothing is drawn and the camera stays where it is.
        if (kmlFile.exists()) {
            val stream = FileInputStream(kmlFile)
            val layer = KmlLayer(googleMap, stream, context)
            layer.addLayerToMap()
            val boundBoxPoints = mutableListOf<LatLng>()
            // Only placemarks directly inside top-level containers are visited, so nested
            // containers add no points to the bounds.
            layer.containers?.forEach {
                it.placemarks?.forEach {
                    // Points and line strings feed the bounds, while other geometries are still
                    // drawn by the layer but do not affect the camera.
                    when (val geometry = it.geometry) {
                        is KmlPoint -> {
                            geometry.geometryObject?.let { point ->
                                boundBoxPoints.add(point)
                            }
                        }
                        is LineString -> {
                            geometry.geometryObject?.let { points ->
                                boundBoxPoints.addAll(points)
                            }
                        }
                        else -> {
                            // do nothing
                        }
                    }
                }
            }
            adjustBBox(boundBoxPoints)
        }
    }

    private fun adjustBBox(boundBoxPoints: MutableList<LatLng>) {
        // LatLngBounds.Builder.build throws when nothing was included, so this check is what keeps
        // an empty KML from crashing.
        if (boundBoxPoints.isNotEmpty()) {
            val boundsBuilder = LatLngBounds.Builder()
            boundBoxPoints.forEach {
                boundsBuilder.include(it)
            }
            val bounds = boundsBuilder.build()
            // The camera jumps without animation to show all collected points, and 24 is the
            // padding in pixels around the bounds.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 24))
        }
    }

}
