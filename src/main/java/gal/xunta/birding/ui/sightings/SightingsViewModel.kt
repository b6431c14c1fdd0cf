/*
 * Holds the sightings screen state. It loads the list once through GetSightings when it is created
 * and exposes the list as LiveData. It also turns settings and about-us taps into Event-wrapped
 * LiveData values for the fragment to consume.
 */
package gal.xunta.birding.ui.sightings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gal.xunta.birding.domain.Sighting
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.GetSightings

import kotlinx.coroutines.launch

class SightingsViewModel(
    private val getSightings: GetSightings
) : ViewModel() {

    private val _sightings = MutableLiveData<List<Sighting>>()
    val sightings: LiveData<List<Sighting>> = _sightings

    private val _navigationToSettings = MutableLiveData<Event<Boolean>>()
    val navigationToSettings: LiveData<Event<Boolean>> = _navigationToSettings

    private val _navigationToAboutUs = MutableLiveData<Event<Boolean>>()
    val navigationToAboutUs: LiveData<Event<Boolean>> = _navigationToAboutUs

    /**
     * Loading starts at construction, so the list is fetched once for each view model and is not
     * fetched again when the view is recreated.
     */
    init {
        loadSightings()
    }

    private fun loadSightings() {
        // viewModelScope cancels the load when the view model is cleared, and its main dispatcher
        // lets the result be set through value.
        viewModelScope.launch {
            _sightings.value = getSightings()
        }
    }

    fun onSettingsClicked() {
        _navigationToSettings.value = Event(true)
    }

    fun onInfoAboutUsClicked() {
        _navigationToAboutUs.value = Event(true)
    }
}
