/*
 * Keeps the routes shown on a map and turns map, marker and card clicks into observable state and
 * Event-wrapped values. downloadFiles fetches and unzips every route file, then posts the same
 * array to calculatePositions, while updateRoutes replaces the array and posts it to
 * addMarkersToMap. A marker click stores the selected route that onHowToGetClicked and
 * onCardRouteClicked read, and a map click clears it.
 */
package gal.xunta.birding.ui.routes.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.android.gms.maps.model.LatLng
import gal.xunta.birding.domain.Route
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import kotlinx.coroutines.launch

class RoutesMapViewModel(
    routeList: Array<Route>,
    private val downloadFile: DownloadFile,
    private val unzipFile: UnzipFile
) : ViewModel() {

    private val _routes = MutableLiveData<Array<Route>>()
    private val _calculatePositions = MutableLiveData<Event<Array<Route>>>()
    private val _addMarkersToMap = MutableLiveData<Event<Array<Route>>>()
    private val _visibleInfoView = MutableLiveData<Boolean>()
    private val _routeSelected = MutableLiveData<Route>()
    private val _openHowToGet = MutableLiveData<Event<LatLng>>()
    private val _navigateToRouteDetail = MutableLiveData<Event<Int>>()

    val routes: LiveData<Array<Route>>
        get() = _routes
    val calculatePositions: LiveData<Event<Array<Route>>>
        get() = _calculatePositions
    val addMarkersToMap: LiveData<Event<Array<Route>>>
        get() = _addMarkersToMap
    val visibleInfoView: LiveData<Boolean>
        get() = _visibleInfoView
    val routeSelected: LiveData<Route>
        get() = _routeSelected
    val openHowToGet: LiveData<Event<LatLng>>
        get() = _openHowToGet
    val navigateToRouteDetail: LiveData<Event<Int>>
        get() = _navigateToRouteDetail


    init {
        _routes.value = routeList
    }


    fun downloadFiles() {
        viewModelScope.launch {
            val routeList = _routes.value ?: return@launch
            // Files are handled one at a time in order, so calculatePositions is set only after
            // all of them are unzipped, and routes whose routeFiles is null are skipped.
            routeList.forEach { route ->
                route.routeFiles?.forEach {
                    val filePath = downloadFile(it)
                    unzipFile(File(filePath), it)
                }
            }
            _calculatePositions.value = Event(routeList)
        }
    }

    fun updateRoutes(routeList: Array<Route>) {
        _routes.value = routeList
        _addMarkersToMap.value = Event(routeList)
    }

    fun onMarkerClicked(route: Route) {
        _routeSelected.value = route
        _visibleInfoView.value = true
    }

    fun onMapClicked() {
        // Clearing the selection makes the two click handlers below post nothing until another
        // marker is clicked.
        _routeSelected.value = null
        _visibleInfoView.value = false
    }

    fun onHowToGetClicked() {
        val route = _routeSelected.value
        val lat = route?.latitude
        val lon = route?.longitude
        // No event is posted when nothing is selected or either coordinate is null.
        if (route != null && lat != null && lon != null) {
            _openHowToGet.value = Event(LatLng(lat, lon))
        }
    }

    fun onCardRouteClicked() {
        val routeId = _routeSelected.value?.id
        // Likewise nothing is posted when no route is selected or its id is null.
        if (routeId != null) {
            _navigateToRouteDetail.value = Event(routeId)
        }
    }

}
