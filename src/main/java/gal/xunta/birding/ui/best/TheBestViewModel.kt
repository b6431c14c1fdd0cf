/*
 * Holds the best-zone list and two navigation triggers for TheBestFragment. The zones are loaded
 * once, when the view model is built, and survive for the life of the view model. Each click wraps
 * true in a new Event, so repeated clicks each yield a new event.
 */
package gal.xunta.birding.ui.best

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.GetBestZones
import kotlinx.coroutines.launch

class TheBestViewModel(private val getBestZones: GetBestZones) : ViewModel() {
    private val _zones = MutableLiveData<List<Zone>>()
    val zones: LiveData<List<Zone>> = _zones

    private val _navigationToSettings = MutableLiveData<Event<Boolean>>()
    val navigationToSettings: LiveData<Event<Boolean>> = _navigationToSettings

    private val _navigationToAboutUs = MutableLiveData<Event<Boolean>>()
    val navigationToAboutUs: LiveData<Event<Boolean>> = _navigationToAboutUs

    /**
     * Runs after _zones and the other properties are initialised, because initialisers and init
     * blocks run in declaration order.
     */
    init {
        getBestZones()
    }

    /**
     * Inside, getBestZones resolves to the constructor property, not this method. If invoke
     * throws, _zones is never set and the fragment builds no pager.
     */
    private fun getBestZones() {
        viewModelScope.launch {
            _zones.value = getBestZones.invoke()
        }
    }

    fun onSettingsClicked() {
        _navigationToSettings.value = Event(true)
    }

    fun onInfoAboutUsClicked() {
        _navigationToAboutUs.value = Event(true)
    }
}
