/*
 * Backs the About screen. It keeps the version text built from a label that the view supplies, and
 * turns accessibility and privacy-policy clicks into Event values that the fragment observes to
 * open web pages.
 */
package gal.xunta.birding.ui.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gal.xunta.birding.BuildConfig

import gal.xunta.birding.ui.common.Event

class AboutViewModel : ViewModel() {

    private val _getVersionName = MutableLiveData<String>()
    val getVersionName: LiveData<String>
        get() = _getVersionName

    private val _goToWebAccessibility = MutableLiveData<Event<Boolean>>()
    val goToWebAccessibility: LiveData<Event<Boolean>>
        get() = _goToWebAccessibility

    private val _goToWebPolicy = MutableLiveData<Event<Boolean>>()
    val goToWebPolicy: LiveData<Event<Boolean>>
        get() = _goToWebPolicy

    fun setVersionName(text: String) {
        // Appends the app version to the localized label, e.g. a label of "Version" shows
        // "Version 2.1.1".
        _getVersionName.value = "$text ${BuildConfig.VERSION_NAME}"
    }

    fun onAccessibilityClicked() {
        // Each click posts a new Event wrapping true; the payload carries no data, only the fact
        // that a click happened.
        _goToWebAccessibility.value = Event(true)
    }

    fun onPolicyClicked() {
        _goToWebPolicy.value = Event(true)
    }
}
