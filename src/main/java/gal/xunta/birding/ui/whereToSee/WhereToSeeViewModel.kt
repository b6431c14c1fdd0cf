/*
 * Loads the where-to-see list for a screen and turns user taps into navigation events exposed as
 * LiveData. Loading starts when the view model is constructed and runs in viewModelScope, so items
 * gets its value asynchronously. Each navigation LiveData wraps its value in an Event: the clicked
 * item, or true for the settings and about-us screens.
 */
package gal.xunta.birding.ui.whereToSee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.GetWhereToSee
import kotlinx.coroutines.launch

class WhereToSeeViewModel(
    private val getWhereToSee: GetWhereToSee
) : ViewModel() {

    private val _items = MutableLiveData<List<WhereToSee>>()
    val items: LiveData<List<WhereToSee>>
        get() = _items

    private val _navigation = MutableLiveData<Event<WhereToSee>>()
    val navigation : LiveData<Event<WhereToSee>>
        get() = _navigation

    private val _navigationToSettings = MutableLiveData<Event<Boolean>>()
    val navigationToSettings: LiveData<Event<Boolean>>
        get() = _navigationToSettings

    private val _navigationToAboutUs = MutableLiveData<Event<Boolean>>()
    val navigationToAboutUs: LiveData<Event<Boolean>>
        get() = _navigationToAboutUs

    /**
     * Loading starts here, so items has no value until the first invoke() completes.
     */
    init {
        this.getWhereToSee()
    }

    /**
     * Inside this method, getWhereToSee names the constructor property, so invoke() calls the use
     * case and not this method again.
     */
    private fun getWhereToSee() {
        viewModelScope.launch {
            _items.value = getWhereToSee.invoke()
        }
    }

    fun onItemClicked(whereToSee: WhereToSee) {
        _navigation.value = Event(whereToSee)
    }

    fun onSettingsClicked() {
        _navigationToSettings.value = Event(true)
    }

    fun onInfoAboutUsClicked() {
        _navigationToAboutUs.value = Event(true)
    }
}
