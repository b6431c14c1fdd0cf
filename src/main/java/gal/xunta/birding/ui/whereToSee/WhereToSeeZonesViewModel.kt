/*
 * Holds the zones for one where-to-see entry. Construction starts the load in the view model
 * scope, and the result reaches observers through the read-only zones LiveData, which has no value
 * until the use case returns.
 */
package gal.xunta.birding.ui.whereToSee

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.usescases.GetZonesByWhereToSeeId
import kotlinx.coroutines.launch

class WhereToSeeZonesViewModel(
    private val whereToSee: WhereToSee,
    private val getZonesByWhereToSeeId: GetZonesByWhereToSeeId
) : ViewModel() {

    private val _zones = MutableLiveData<List<Zone>>()
    val zones: LiveData<List<Zone>> = _zones

    init {
        getWhereToSeeZones()
    }

    private fun getWhereToSeeZones() {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the value is set directly instead of
            // posted.
            _zones.value = getZonesByWhereToSeeId(whereToSee.whereToSeeId)
        }
    }
}
