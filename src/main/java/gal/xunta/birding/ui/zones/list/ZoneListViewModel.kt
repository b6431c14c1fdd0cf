/*
 * Holds the zone list and a navigation event for the list page. init sets the zones, and
 * onZoneClicked wraps the tapped zone in an Event that the fragment observes in order to navigate.
 */
package gal.xunta.birding.ui.zones.list

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.Event

class ZoneListViewModel : ViewModel() {

    private val _zones = MutableLiveData<List<Zone>>()
    val zones: LiveData<List<Zone>>
        get() = _zones

    private val _navigation = MutableLiveData<Event<Zone>>()
    val navigation: LiveData<Event<Zone>>
        get() = _navigation

    fun init(zonesList: List<Zone>) {
        _zones.value = zonesList
    }

    fun onZoneClicked(zone: Zone) {
        _navigation.value = Event(zone)
    }
}
