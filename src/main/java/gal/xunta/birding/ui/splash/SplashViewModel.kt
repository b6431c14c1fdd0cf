/*
 * Runs the splash screen's startup sync as a fixed chain: it fetches the service's update dates,
 * then syncs species, when-to-see, where-to-see, zones, best zones and sightings. Each step sets
 * model to ShowDownloadingState with its own LoadingState, launches a coroutine in viewModelScope,
 * and calls the next step only on Success. A NetworkError or GenericError, or missing dates, sets
 * model to Error and ends the chain. When the last step succeeds, a delayed callback posts to
 * either the tutorial or the main navigation LiveData, chosen by PreferencesUtils.showTutorial.
 */
package gal.xunta.birding.ui.splash

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.domain.DatesUpdate
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.domain.LoadingState.*
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.ui.splash.SplashViewModel.UiModel.ShowDownloadingState
import gal.xunta.birding.usescases.GetUpdateDates
import gal.xunta.birding.usescases.SyncBestZones
import gal.xunta.birding.usescases.SyncSightings
import gal.xunta.birding.usescases.SyncSpecies
import gal.xunta.birding.usescases.SyncWhenToSee
import gal.xunta.birding.usescases.SyncWhereToSee
import gal.xunta.birding.usescases.SyncZones

import kotlinx.coroutines.launch

/**
 * Every sync step except sightings receives langId along with its date from serviceDates.
 */
class SplashViewModel(
    private val getUpdateDates: GetUpdateDates,
    private val syncSpecies: SyncSpecies,
    private val syncWhenToSee: SyncWhenToSee,
    private val syncWhereToSee: SyncWhereToSee,
    private val syncZones: SyncZones,
    private val syncBestZones: SyncBestZones,
    private val syncSightings: SyncSightings,
    private val langId: String,
) : ViewModel() {

    // Update dates from the service; each sync step below uses its own date.
    private var serviceDates: DatesUpdate? = null

    /**
     * The screen observes one of two states: progress through a named step, or a failure that
     * stops the chain.
     */
    sealed class UiModel {
        data class ShowDownloadingState(val state : LoadingState) : UiModel()
        object Error: UiModel()
    }

    /**
     * Only this class writes the mutable LiveData, and the screen sees the read-only view below.
     * Each assignment uses setValue, so every write here happens on the main thread, either
     * directly or from viewModelScope coroutines.
     */
    private val _model = MutableLiveData<UiModel>()
    val model: LiveData<UiModel> = _model

    /**
     * The Boolean carried is always true; the value that matters is that an Event was posted.
     */
    private val _navigationToMain = MutableLiveData<Event<Boolean>>()
    val navigationToMain : LiveData<Event<Boolean>> = _navigationToMain

    private val _navigationToTutorial = MutableLiveData<Event<Boolean>>()
    val navigationToTutorial : LiveData<Event<Boolean>> = _navigationToTutorial

    /**
     * The chain starts as soon as the ViewModel is built. LiveData keeps its latest value, so an
     * observer that attaches later still gets the current step or Error.
     */
    init {
        getUpdateDates()
    }

    /**
     * This is the only public entry point. Calling it again, for example after Error, restarts
     * from the dates step and replaces serviceDates on success.
     */
    fun getUpdateDates() {
        _model.value = ShowDownloadingState(DATES)
        viewModelScope.launch {
            when (val result = getUpdateDates.invoke()) {
                is ResultWrapper.Success -> {
                    // The dates must be stored before getSpecies runs, because every later step
                    // reads its own date from this field.
                    serviceDates = result.value
                    getSpecies()
                }

                is ResultWrapper.NetworkError -> {
                    _model.value = UiModel.Error
                }

                is ResultWrapper.GenericError -> {
                    _model.value = UiModel.Error
                }
            }
        }
    }

    private fun getSpecies() {
        _model.value = ShowDownloadingState(SPECIES)

        // If serviceDates is null, no coroutine is launched and the chain ends in Error.
        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                // The species sync is given the birding date from the service.
                when (syncSpecies(serviceLocalDates.birding, langId)) {
                    is ResultWrapper.Success -> {
                        getWhenToSee()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    private fun getWhenToSee() {
        _model.value = ShowDownloadingState(WHEN_TO_SEE)

        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                // Success moves on to where-to-see. Both error types end the chain here, and no
                // later step starts.
                when (syncWhenToSee(serviceLocalDates.whenToSee, langId)) {
                    is ResultWrapper.Success -> {
                        getWhereToSee()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    private fun getWhereToSee() {
        _model.value = ShowDownloadingState(WHERE_TO_SEE)

        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                when (syncWhereToSee(serviceLocalDates.whereToSee, langId)) {
                    is ResultWrapper.Success -> {
                        getZones()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    private fun getZones() {
        _model.value = ShowDownloadingState(ZONES)

        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                // The zones sync uses the zones date. Success leads to best zones.
                when (syncZones(serviceLocalDates.zones, langId)) {
                    is ResultWrapper.Success -> {
                        getBestZones()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    private fun getBestZones() {
        _model.value = ShowDownloadingState(BEST_ZONES)
        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                // The best-zones step reads bestPlaces from the dates.
                when (syncBestZones(serviceLocalDates.bestPlaces, langId)) {
                    is ResultWrapper.Success -> {
                        getSightings()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    private fun getSightings() {
        _model.value = ShowDownloadingState(SIGHTINGS)
        serviceDates?.let { serviceLocalDates ->
            viewModelScope.launch {
                // Sightings is the only sync called without langId. Only its Success reaches
                // finishUpdate.
                when (syncSightings(serviceLocalDates.sightings)) {
                    is ResultWrapper.Success -> {
                        finishUpdate()
                    }

                    is ResultWrapper.NetworkError -> {
                        _model.value = UiModel.Error
                    }

                    is ResultWrapper.GenericError -> {
                        _model.value = UiModel.Error
                    }
                }
            }
        } ?: run {
            _model.value = UiModel.Error
        }
    }

    /**
     * FINISH is shown first, and navigation follows after the delay below.
     */
    private fun finishUpdate() {
        _model.value = ShowDownloadingState(FINISH)
        // The callback is posted to the main looper, so the setValue calls inside it run on the
        // main thread. 1500 is the delay in milliseconds before navigation.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(
            {
                // The preference is read when the delay ends, not when the sync finishes. Exactly
                // one of the two navigation LiveData receives an Event.
                if (PreferencesUtils.showTutorial) {
                    _navigationToTutorial.value = Event(true)
                } else {
                    _navigationToMain.value = Event(true)
                }
            },
            1500
        )
    }
}
