/*
 * Holds activity-wide UI state as LiveData: a loading flag, an error flag and a retry request.
 * Each is written only through its setter or click handler and exposed read-only.
 */
package gal.xunta.birding.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import gal.xunta.birding.ui.common.Event

class MainViewModel : ViewModel() {

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading

    private val _showError = MutableLiveData<Boolean>()
    val showError: LiveData<Boolean>
        get() = _showError

    private val _retrySync = MutableLiveData<Event<Boolean>>()
    val retrySync: LiveData<Event<Boolean>>
        get() = _retrySync

    fun setLoading(visible: Boolean) {
        _loading.value = visible
    }

    fun setShowError(show: Boolean) {
        _showError.value = show
    }

    fun onRetryClicked() {
        // A new Event is posted on every click, so each retry reaches observers even though the
        // payload is always true.
        _retrySync.value = Event(true)
    }


}
