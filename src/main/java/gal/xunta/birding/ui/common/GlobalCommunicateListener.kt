/*
 * Callbacks through which a screen asks the context hosting it to change shared UI (toolbar,
 * bottom navigation, loading, error) or reports a language or loading-state change.
 */
package gal.xunta.birding.ui.common

import gal.xunta.birding.domain.LoadingState

interface GlobalCommunicateListener {
    fun onLanguageChanged()
    fun onChangeLoadingState(loadingState: LoadingState)
    fun onShowBottomNavigation(show: Boolean)
    fun onShowError(show: Boolean)
    fun onShowLoad(show: Boolean)
    fun onShowToolbar(show: Boolean)
    fun hideAppNavigation(hide: Boolean)
    fun onChangeToolbarColor(color: Int)
    fun onUpdateToolbar(title: String, navigationIcon: Boolean = false, transparent: Boolean = false)
}
