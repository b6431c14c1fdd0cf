/*
 * Loads one route by id as soon as the ViewModel is created, publishes it through route, then sets
 * initMap to tell the view the map can be set up. loadRoute relies on that route already being
 * set: it downloads and unzips each of the route's files and publishes the first file name through
 * loadKml.
 */
package gal.xunta.birding.ui.routes.detail.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.Route
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetRouteById
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import kotlinx.coroutines.launch

class RouteMapViewModel(
    routeId: Int,
    private val getRouteById: GetRouteById,
    private val downloadFile: DownloadFile,
    private val unzipFile: UnzipFile
) : ViewModel() {

    private val _route = MutableLiveData<Route>()

    val route : LiveData<Route>
        get() = _route

    private val _initMap = MutableLiveData<Event<Boolean>>()

    val initMap : LiveData<Event<Boolean>>
        get() = _initMap

    private val _loadKml = MutableLiveData<Event<String>>()

    val loadKml : LiveData<Event<String>>
        get() = _loadKml

    init {
        getRouteById(routeId)
    }

    /**
     * Runs in viewModelScope, so the lookup is cancelled if the ViewModel is cleared; initMap is
     * set only after route, so an observer of initMap can already read route.
     */
    private fun getRouteById(routeId: Int) {
        viewModelScope.launch {
            _route.value = getRouteById.invoke(routeId)
            _initMap.value = Event(true)
        }
    }

    fun loadRoute() {
        viewModelScope.launch {
            // Download and unzip every route file, then show the first one
            val kmlName = route.value?.routeFiles?.let { routeFiles ->
                routeFiles.forEach {
                    // Each file is downloaded and then unzipped before the next one starts, in
                    // list order.
                    val filePath = downloadFile(it)
                    unzipFile(File(filePath), it)
                }
                routeFiles.firstOrNull()
            }
            // If the route has not been loaded yet, routeFiles is null, or the list is empty,
            // kmlName is null and no loadKml event is sent.
            kmlName?.let {
                _loadKml.value = Event(kmlName)
            }
        }
    }

}
