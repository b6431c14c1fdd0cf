/*
 * Hosts the navigation graph under a toolbar and bottom navigation bar, and implements
 * GlobalCommunicateListener callbacks that set the toolbar, bar visibility, loading text and
 * loading and error states. Because it extends BaseActivity, its context is already wrapped with
 * the saved language before onCreate runs. Loading and error flags go to MainViewModel. The
 * activity observes the view model's LiveData to disable the bottom menu and to forward retry
 * requests to a visible SettingsFragment. The error view's action button reports retries back to
 * the view model.
 */
package gal.xunta.birding.ui

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import gal.xunta.birding.R
import gal.xunta.birding.common.firebaseanalytics.AnalyticsEvents
import gal.xunta.birding.databinding.ActivityMainBinding
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.ui.common.GlobalCommunicateListener
import gal.xunta.birding.ui.common.getLoadingMessage
import gal.xunta.birding.ui.settings.SettingsFragment

@Suppress("TooManyFunctions")
class MainActivity : BaseActivity(), GlobalCommunicateListener {

    lateinit var binding: ActivityMainBinding

    lateinit var viewModel: MainViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The factory builds MainViewModel with no arguments. ViewModelProvider keeps the instance
        // scoped to this activity, so it survives configuration changes such as rotation.
        viewModel = ViewModelProvider(
            this,
            object : ViewModelProvider.Factory {
                override fun <U : ViewModel> create(modelClass: Class<U>): U {
                    @Suppress("UNCHECKED_CAST")
                    return MainViewModel() as U
                }
            }
        )[MainViewModel::class.java]

        // Binding the view model with this activity as lifecycle owner lets the layout's
        // data-binding expressions follow its LiveData.
        binding.vm = viewModel
        binding.lifecycleOwner = this

        val navController = findNavController(R.id.main_container)

        // Sends an analytics event for four of the tabs; any other destination sends none.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            when (destination.id) {
                R.id.option_best -> AnalyticsEvents.sendAccessBestView(this)
                R.id.option_sightings -> AnalyticsEvents.sendAccessSightingsView(this)
                R.id.option_when -> AnalyticsEvents.sendAccessWhenView(this)
                R.id.option_where -> AnalyticsEvents.sendAccessWhereView(this)
            }
        }

        binding.appNavigation.setupWithNavController(navController)

        setSupportActionBar(binding.actionBar)
        binding.actionBar.setNavigationOnClickListener { onBackPressed() }

        // While loading is true, every bottom menu item is disabled, and all are enabled again
        // when it turns false.
        viewModel.loading.observe(this) {
            binding.appNavigation.menu.let { menu ->
                for (i in 0 until menu.size()) {
                    val item = menu.getItem(i)
                    item.isEnabled = !it
                }
            }
        }

        // Acts only when getContentIfNotHandled returns a value. It then looks past the nav host
        // fragment in main_container to its current child destination, and retries sync only if
        // that is the settings screen.
        viewModel.retrySync.observe(this) { retry ->
            retry.getContentIfNotHandled()?.let {
                supportFragmentManager.findFragmentById(R.id.main_container)?.let { fragment ->
                    fragment.childFragmentManager.primaryNavigationFragment?.let { nestedFragment ->
                        if (nestedFragment is SettingsFragment) {
                            nestedFragment.retrySync()
                        }
                    }
                }
            }
        }

        binding.errorView.setOnActionClickListener {
            viewModel.onRetryClicked()
        }
    }

    /**
     * Sets the title and accessibility descriptions, and shows a white back icon or none. When
     * transparent is true, it swaps the container's layout params for those of the extended
     * placeholder view, otherwise for those of the normal one.
     */
    @Suppress("LongMethod")
    override fun onUpdateToolbar(title: String, navigationIcon: Boolean, transparent: Boolean) {
        binding.actionBar.title = title
        binding.actionBar.setTitleContentDescription(
            getString(
                R.string.title_toolbar_value,
                title
            )
        )
        binding.actionBar.contentDescription = getString(R.string.top_navigation_bar)
        if (navigationIcon) {
            binding.actionBar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
            binding.actionBar.setNavigationIconTint(ContextCompat.getColor(this, R.color.white))

            binding.actionBar.setNavigationContentDescription(getString(R.string.back))
        } else {
            binding.actionBar.navigationIcon = null
        }

        if (transparent) {
            binding.actionBar.setToolbarBackgroundColor(
                ContextCompat.getColor(this, R.color.transparent)
            )
            binding.flMainContainer.layoutParams =
                binding.mainContainerExtended.layoutParams
        } else {
            binding.actionBar.setToolbarBackgroundColor(
                ContextCompat.getColor(this, R.color.toolbarColorPrimary)
            )
            binding.flMainContainer.layoutParams =
                binding.mainContainerNormal.layoutParams
        }
    }

    override fun onChangeToolbarColor(color: Int) {
        binding.actionBar.setToolbarBackgroundColor(color)
    }

    /**
     * Rereads each bottom-tab title from the string resources, so the titles follow the current
     * configuration after a language switch.
     */
    override fun onLanguageChanged() {
        binding.appNavigation.menu.findItem(R.id.option_start).title = getString(R.string.start_fragment_title)
        binding.appNavigation.menu.findItem(R.id.option_when).title = binding.root.context.getString(R.string.when_fragment_title)
        binding.appNavigation.menu.findItem(R.id.option_where).title = getString(R.string.where_fragment_title)
        binding.appNavigation.menu.findItem(R.id.option_best).title = getString(R.string.best_fragment_title)
        binding.appNavigation.menu.findItem(R.id.option_sightings).title = getString(R.string.sightings_fragment_title)
    }

    /**
     * GONE also frees the toolbar's space in the layout.
     */
    override fun onShowToolbar(show: Boolean) {
        binding.actionBar.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onShowBottomNavigation(show: Boolean) {
        binding.appNavigation.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Loading goes through the view model, whose loading LiveData drives the menu-disabling
     * observer in onCreate.
     */
    override fun onShowLoad(show: Boolean) {
        viewModel.setLoading(show)
    }

    override fun onChangeLoadingState(loadingState: LoadingState) {
        binding.tvLoadingMessage.text = getLoadingMessage(loadingState)
    }

    override fun onShowError(show: Boolean) {
        viewModel.setShowError(show)
    }

    /**
     * Works as the inverse of onShowBottomNavigation: true hides the bar with GONE.
     */
    override fun hideAppNavigation(hide: Boolean) {
        binding.appNavigation.visibility = if (!hide) View.VISIBLE else View.GONE
    }
}
