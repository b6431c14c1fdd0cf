/*
 * Holds the state of the route detail screen and loads the route for the given id as soon as it is
 * created. It exposes the route plus one-shot Event values that the view observes to open an image
 * or specie, start the map, load a route file and expand the map. Click handlers only post events.
 * loadRoute reads the current route value, so it depends on that first load having finished. All
 * work runs in viewModelScope and stops when the ViewModel is cleared.
 */
package gal.xunta.birding.ui.routes.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.GetRouteById
import gal.xunta.birding.usescases.GetSpecieById
import gal.xunta.birding.usescases.UnzipFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RouteDetailViewModel(
    routeId: Int,
    private val getRouteById: GetRouteById,
    private val downloadFile: DownloadFile,
    private val unzipFile: UnzipFile,
    private val getSpecieById: GetSpecieById
) : ViewModel() {

    private val _route = MutableLiveData<Route>()
    val route: LiveData<Route>
        get() = _route

    private val _openImage = MutableLiveData<Event<Image>>()
    val openImage: LiveData<Event<Image>>
        get() = _openImage

    private val _openSpecie = MutableLiveData<Event<Specie>>()
    val openSpecie: LiveData<Event<Specie>>
        get() = _openSpecie

    private val _initMap = MutableLiveData<Event<Boolean>>()
    val initMap: LiveData<Event<Boolean>>
        get() = _initMap

    private val _loadKml = MutableLiveData<Event<String>>()
    val loadKml: LiveData<Event<String>>
        get() = _loadKml

    private val _expandMap = MutableLiveData<Event<Boolean>>()
    val expandMap: LiveData<Event<Boolean>>
        get() = _expandMap

    init {
        getRouteById(routeId)
    }

    private fun getRouteById(routeId: Int) {
        viewModelScope.launch {
            // initMap is set only after the route value is assigned, so an observer reacting to
            // initMap can already read route.
            _route.value = getRouteById.invoke(routeId)
            _initMap.value = Event(true)
        }
    }

    fun onImageClicked(image: Image) {
        _openImage.value = Event(image)
    }

    fun loadRoute() {
        viewModelScope.launch {
            // If the route has not loaded yet, or it has no file list, the coroutine ends without
            // doing anything.
            val routeFiles = _route.value?.routeFiles ?: return@launch
            // Download and unpack every route file, then show the first one
            for (routeFile in routeFiles) {
                // Files are downloaded and unzipped one after another, and loadKml fires only
                // after the loop ends. With files a and b, both are handled first, then the event
                // carries a.
                val path = downloadFile(routeFile)
                val file = File(path)
                unzipFile(file, routeFile)
            }

            if (routeFiles.isNotEmpty()) {
                _loadKml.value = Event(routeFiles.first())
            }
        }
    }

    fun onSpecieClicked(idSpecie: String) {
        // This runs on the IO dispatcher, so the result is delivered with postValue; assigning
        // value is allowed only on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val specie = getSpecieById(idSpecie)
            _openSpecie.postValue(Event(specie))
        }
    }

    fun onExpandMapClicked() {
        _expandMap.value = Event(true)
    }
}
