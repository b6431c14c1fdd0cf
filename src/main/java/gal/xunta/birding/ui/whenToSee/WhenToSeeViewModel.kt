/*
 * Holds the state of a screen that shows, for a chosen month, the matching sighting period and its
 * zones. Each value is exposed as read-only LiveData backed by a private mutable one. At creation
 * the month is set to the current one and a load starts, and updateMonth changes the month and
 * reloads. A load turns the month into a starting date, fetches the period, then fetches zones by
 * that period's id. Click handlers post Event values that the view observes to navigate.
 */
package gal.xunta.birding.ui.whenToSee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.WhenToSee
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.domain.utils.getWhenToSeeStartingDate
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.GetWhenToSee
import gal.xunta.birding.usescases.GetZonesByWhenToSeeId
import java.util.Calendar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WhenToSeeViewModel(
  private val getWhenToSee: GetWhenToSee,
  private val getZones: GetZonesByWhenToSeeId
) : ViewModel() {


  private val _selectedMonth = MutableLiveData<Int>()
  val selectedMonth: LiveData<Int>
    get() = _selectedMonth

  private val _monthName = MutableLiveData<String>()
  val montName: LiveData<String>
    get() = _monthName

  private val _navigation = MutableLiveData<Event<Zone>>()
  val navigation: LiveData<Event<Zone>>
    get() = _navigation


  private val _zones = MutableLiveData<List<Zone>>()
  val zones: LiveData<List<Zone>>
    get() = _zones

  private val _whenToSeeSelected = MutableLiveData<WhenToSee>()
  val whenToSeeSelected: LiveData<WhenToSee>
    get() = _whenToSeeSelected

  private val _navigationToSettings = MutableLiveData<Event<Boolean>>()
  val navigationToSettings: LiveData<Event<Boolean>>
    get() = _navigationToSettings
  
  private val _navigationToAboutUs = MutableLiveData<Event<Boolean>>()
  val navigationToAboutUs: LiveData<Event<Boolean>>
    get() = _navigationToAboutUs

  init {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = System.currentTimeMillis()
    // Calendar.MONTH is zero-based (January is 0, December is 11), and this value is later passed
    // to getWhenToSeeStartingDate. It is set before the load so the coroutine finds a month.
    _selectedMonth.value = calendar[Calendar.MONTH]
    getWhenToSee()
  }

  fun updateMonthName(monthName: String) {
    _monthName.value = monthName
  }

  /**
   * Holds the current load so that a later call can cancel it.
   */
  private var loadJob: Job? = null

  private fun getWhenToSee() {
    // An earlier load still running is cancelled, so it cannot overwrite the newer month.
    loadJob?.cancel()
    // viewModelScope runs on the main thread, so the LiveData values can be set directly inside
    // the coroutine.
    loadJob = viewModelScope.launch {
      // The month is read inside the coroutine. If selectedMonth is still null, nothing loads.
      selectedMonth.value?.let {
        val whenToSee = getWhenToSee(it.getWhenToSeeStartingDate())
        _whenToSeeSelected.value = whenToSee
        // Zones are fetched only after the period is known and use its id, so both values describe
        // the same month.
        _zones.value = getZones(whenToSee.whenToSeeId)
      }
    }
  }

  fun onZoneClicked(zone: Zone) {
    // Each click posts a new Event wrapping the zone, and the view observes navigation to open
    // that zone's detail.
    _navigation.value = Event(zone)
  }

  fun updateMonth(month: Int, monthName: String) {
    // The month must be set before getWhenToSee, because the coroutine reads selectedMonth to
    // decide what to load.
    _selectedMonth.value = month
    _monthName.value = monthName
    getWhenToSee()
  }

  fun onSettingsClicked() {
    // The Boolean payload is always true; only the posting of a new Event signals the navigation.
    _navigationToSettings.value = Event(true)
  }
  fun onInfoAboutUsClicked() {
    _navigationToAboutUs.value = Event(true)
  }
}
