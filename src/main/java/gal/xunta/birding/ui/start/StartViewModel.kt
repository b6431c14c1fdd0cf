package gal.xunta.birding.ui.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import gal.xunta.birding.R
import gal.xunta.birding.ui.common.Event

/**
 * Each card of the start screen opens its section: the event carries the section's destination.
 */
class StartViewModel : ViewModel() {

    /**
     * Every tap sets a new Event, so tapping the same card again navigates again, while an old
     * event redelivered to an observer does not.
     */
    private val _navigation = MutableLiveData<Event<Int>>()
    val navigation: LiveData<Event<Int>> = _navigation

    fun onWhenClicked() {
        _navigation.value = Event(R.id.option_when)
    }

    fun onWhereClicked() {
        _navigation.value = Event(R.id.option_where)
    }

    fun onBestClicked() {
        _navigation.value = Event(R.id.option_best)
    }

    fun onSightingsClicked() {
        _navigation.value = Event(R.id.option_sightings)
    }
}
