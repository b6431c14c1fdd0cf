/*
 * Keeps the zone map screen's state in LiveData that the view observes; the one-shot signals are
 * wrapped in Event, while the zone list, last location, selection and info-view visibility are
 * plain values. Zones must be supplied through init or updateZones before downloadFiles, which
 * reads that list, downloads and unzips every route file, then emits calculatePositions with the
 * same list. Marker and map clicks set or clear the selected zone together with the info-view
 * flag, and a card click turns the current selection into a navigateToZoneDetail event.
 */
package gal.xunta.birding.ui.zones.map

import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.DownloadFile
import gal.xunta.birding.usescases.UnzipFile

import java.io.File

import kotlinx.coroutines.launch

class ZoneMapViewModel(
    private val downloadFile: DownloadFile,
    private val unzipFile: UnzipFile,
) : ViewModel() {

    private val _requestLocationPermission = MutableLiveData<Event<Boolean>>()
    val requestLocationPermission: LiveData<Event<Boolean>> get() = _requestLocationPermission

    private val _centerLocation = MutableLiveData<Event<Boolean>>()
    val centerLocation: LiveData<Event<Boolean>> get() = _centerLocation

    private val _zones = MutableLiveData<List<Zone>>()
    val zones: LiveData<List<Zone>> get() = _zones

    private val _lastLocation = MutableLiveData<Location>()
    val lastLocation: LiveData<Location> get() = _lastLocation

    private val _calculatePositions = MutableLiveData<Event<List<Zone>>>()
    val calculatePositions: LiveData<Event<List<Zone>>> get() = _calculatePositions

    private val _addMarkersToMap = MutableLiveData<Event<List<Zone>>>()
    val addMarkersToMap: LiveData<Event<List<Zone>>> get() = _addMarkersToMap

    private val _visibleInfoView = MutableLiveData<Boolean>()
    val visibleInfoView: LiveData<Boolean> get() = _visibleInfoView

    private val _zoneSelected = MutableLiveData<Zone?>()
    val zoneSelected: LiveData<Zone?> get() = _zoneSelected

    private val _navigateToZoneDetail = MutableLiveData<Event<Zone>>()
    val navigateToZoneDetail: LiveData<Event<Zone>> get() = _navigateToZoneDetail

    /**
     * Sets the list without emitting addMarkersToMap, unlike updateZones, so markers only appear
     * once updateZones runs.
     */
    fun init(zonesList: List<Zone>) {
        _zones.value = zonesList
    }

    fun downloadFiles() {
        viewModelScope.launch {
            // With no list set yet, the coroutine ends here and calculatePositions is never
            // emitted.
            val zoneList = _zones.value ?: return@launch
            // Zones whose routes are null, and routes whose routeFiles are null, are skipped;
            // files are handled one at a time, in list order.
            zoneList.forEach { zone ->
                zone.routes?.forEach { route ->
                    route.routeFiles?.forEach { url ->
                        val path = downloadFile(url)

                        // The local path returned by the download is passed on together with the
                        // source url.
                        unzipFile(File(path), url)
                    }
                }
            }

            // Reached only after every file is downloaded and unzipped; if any call throws, this
            // emission does not happen.
            _calculatePositions.value = Event(zoneList)
        }
    }

    fun requestLocationPermission() {
        _requestLocationPermission.value = Event(true)
    }

    fun setLastLocation(location: Location) {
        _lastLocation.value = location
    }

    fun onCenterLocationClicked() {
        _centerLocation.value = Event(true)
    }

    fun updateZones(zonesList: List<Zone>) {
        _zones.value = zonesList
        // Stores the list before emitting it, so downloadFiles later works on these zones.
        _addMarkersToMap.value = Event(zonesList)
    }

    fun onMarkerClicked(zone: Zone) {
        _zoneSelected.value = zone
        // Selection and visibility are always changed together, so a visible card implies a
        // selected zone.
        _visibleInfoView.value = true
    }

    fun onMapClicked() {
        _zoneSelected.value = null
        _visibleInfoView.value = false
    }

    fun onCardZoneClicked() {
        // After onMapClicked the selection is null, so a card click then does nothing.
        val selectedZone = _zoneSelected.value ?: return

        _navigateToZoneDetail.value = Event(selectedZone)
    }
}
