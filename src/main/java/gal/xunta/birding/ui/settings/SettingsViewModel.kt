/*
 * Drives a settings screen: it exposes LiveData for the error flag, loading progress and text
 * labels, plus Event signals, and runs a language sync that chains five use cases. sync records
 * the language and starts the chain. Each step launches its own coroutine in viewModelScope,
 * publishes its LoadingState, and starts the next step only on ResultWrapper.Success. Any other
 * result calls showError, which ends the chain with loading false and error true. Only after the
 * last step succeeds is the language saved through PreferencesUtils, the views refreshed and
 * changeLang emitted.
 */
package gal.xunta.birding.ui.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.utils.Language
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.ui.common.Event
import gal.xunta.birding.usescases.SyncBestZones
import gal.xunta.birding.usescases.SyncSpecies
import gal.xunta.birding.usescases.SyncWhenToSee
import gal.xunta.birding.usescases.SyncWhereToSee
import gal.xunta.birding.usescases.SyncZones

import kotlinx.coroutines.launch

class SettingsViewModel(
    private val syncSpecies: SyncSpecies,
    private val syncWhenToSee: SyncWhenToSee,
    private val syncWhereToSee: SyncWhereToSee,
    private val syncZones: SyncZones,
    private val syncBestZones: SyncBestZones
) : ViewModel() {

    private val _showError = MutableLiveData<Boolean>()
    private val _loading = MutableLiveData<Boolean>()
    private val _loadingState = MutableLiveData<LoadingState>()
    private val _changeLang = MutableLiveData<Event<Language>>()
    private val _refreshValueViews = MutableLiveData<Event<Boolean>>()
    private val _mapTypeText = MutableLiveData<String>()
    private val _languageText = MutableLiveData<String>()
    /**
     * Set only by sync and read by retrySync, so a retry before any sync call finds null and does
     * nothing.
     */
    private val _lastLanguage = MutableLiveData<Language>()
    private val _navigateToAbout = MutableLiveData<Event<Boolean>>()

    val showError: LiveData<Boolean>
        get() = _showError

    val loading: LiveData<Boolean>
        get() = _loading

    val loadingState: LiveData<LoadingState>
        get() = _loadingState

    val changeLang: LiveData<Event<Language>>
        get() = _changeLang

    val refreshValueViews: LiveData<Event<Boolean>>
        get() = _refreshValueViews

    val mapTypeText: LiveData<String>
        get() = _mapTypeText

    val languageText: LiveData<String>
        get() = _languageText

    val lastLanguage: LiveData<Language>
        get() = _lastLanguage

    val navigateToAbout: LiveData<Event<Boolean>>
        get() = _navigateToAbout

    /**
     * Posts a refresh as soon as the view model is created, so observers can load the current
     * saved values.
     */
    init {
        refreshValueViews()
    }

    private fun refreshValueViews() {
        _refreshValueViews.value = Event(true)
    }

    fun setMapTypeText(value: String) {
        _mapTypeText.value = value
    }

    fun setLanguageText(value: String) {
        _languageText.value = value
    }

    /**
     * Saves first and then signals the refresh, so observers that read preferences on refresh see
     * the new map type.
     */
    fun updateMapType(mapType: MapType) {
        PreferencesUtils.saveMapType(mapType)
        refreshValueViews()
    }

    /**
     * Restarts the whole chain from the species step with the last requested language; no loading
     * or error flags change when no language was recorded.
     */
    fun retrySync() {
        _lastLanguage.value?.let {
            _loading.value = true
            _showError.value = false
            syncSpecies(it)
        }
    }

    fun sync(language: Language) {
        _loading.value = true
        _showError.value = false
        // Recorded before the chain starts, so retrySync can reuse it after any step fails.
        _lastLanguage.value = language
        syncSpecies(language)
    }

    private fun syncSpecies(language: Language) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.SPECIES
            // This two-argument call reaches the injected use case, not this one-argument method;
            // the same resolution applies in every step below.
            val result =
                syncSpecies(null, langId = language.langId)
            // Success hands off to the when-to-see step; any other result stops the chain here.
            when (result) {
                !is ResultWrapper.Success -> showError()
                is ResultWrapper.Success -> syncWhenToSee(language)
            }
        }
    }

    private fun syncWhenToSee(language: Language) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.WHEN_TO_SEE
            val result =
                syncWhenToSee(null, langId = language.langId)
            when (result) {
                !is ResultWrapper.Success -> showError()
                is ResultWrapper.Success -> syncWhereToSee(language)
            }
        }
    }

    private fun syncWhereToSee(language: Language) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.WHERE_TO_SEE
            val result =
                syncWhereToSee(null, langId = language.langId)
            when (result) {
                !is ResultWrapper.Success -> showError()
                is ResultWrapper.Success -> syncZones(language)
            }
        }
    }

    private fun syncZones(language: Language) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.ZONES
            val result = syncZones(null, langId = language.langId)
            when (result) {
                !is ResultWrapper.Success -> showError()
                is ResultWrapper.Success -> syncBestZones(language)
            }
        }
    }

    private fun syncBestZones(language: Language) {
        viewModelScope.launch {
            _loadingState.value = LoadingState.BEST_ZONES
            val result =
                syncBestZones(null, langId = language.langId)
            when (result) {
                !is ResultWrapper.Success -> showError()
                is ResultWrapper.Success -> syncFinishSuccess(language)
            }
        }
    }

    /**
     * The language is saved only here, so a failed step leaves the stored language unchanged; the
     * refresh is posted before changeLang is emitted.
     */
    private fun syncFinishSuccess(language: Language) {
        _loading.value = false
        PreferencesUtils.saveLanguage(language)
        refreshValueViews()
        _changeLang.value = Event(language)
    }

    /**
     * _loadingState is left at the step that failed, so it still shows where the chain stopped.
     */
    private fun showError() {
        _loading.value = false
        _showError.value = true
    }

    fun onAboutClicked() {
        _navigateToAbout.value = Event(true)
    }
}
