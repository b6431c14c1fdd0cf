/*
 * Starts the app: builds a SplashViewModel from repositories that each pair a remote source with a
 * Room source on the application's database, then reacts to what the model publishes. A
 * downloading state turns into a loading message, and an error state shows the error view, whose
 * action asks the model for the update dates again. The two navigation events open the tutorial or
 * the main screen and finish this activity, each read once so that a redelivered event does not
 * start the screen twice.
 */
package gal.xunta.birding.ui.splash

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import gal.xunta.arqmob.views.AmErrorView
import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.R
import gal.xunta.birding.data.api.dates.DatesRetrofitDataSource
import gal.xunta.birding.data.api.sightings.SightingsRetrofitDataSource
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.sightings.SightingsRoomDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whenToSee.WhenToSeeRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.DatesRepository
import gal.xunta.birding.data.repository.SightingsRepository
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.ui.BaseActivity
import gal.xunta.birding.ui.MainActivity
import gal.xunta.birding.ui.common.getLoadingMessage
import gal.xunta.birding.ui.tutorial.TutorialActivity
import gal.xunta.birding.usescases.GetUpdateDates
import gal.xunta.birding.usescases.SyncBestZones
import gal.xunta.birding.usescases.SyncSightings
import gal.xunta.birding.usescases.SyncSpecies
import gal.xunta.birding.usescases.SyncWhenToSee
import gal.xunta.birding.usescases.SyncWhereToSee
import gal.xunta.birding.usescases.SyncZones

/**
 * Launcher: runs the first sync through SplashViewModel, showing each step, then opens the
 * tutorial or the main screen.
 */
class SplashActivity : BaseActivity() {

    /**
     * lateinit: assigned in onCreate before any observer is added, and read by the error view's
     * action.
     */
    private lateinit var viewModel: SplashViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val tvLoadingMessage = findViewById<TextView>(R.id.tv_loading_message)
        val errorView = findViewById<AmErrorView>(R.id.error_view)

        // One database instance, held by the application, is shared by every Room source made
        // below.
        val db = (application as BirdingApplication).db
        val factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // One zones repository is built and handed to both zone use cases, so they share
                // it rather than each getting its own.
                val zonesRepository = ZonesRepository(ZoneRetrofitDataSource(), ZoneRoomDataSource(db))
                // The cast is unchecked because this factory builds SplashViewModel whatever class
                // is asked for.
                @Suppress("UNCHECKED_CAST")
                return SplashViewModel(
                    GetUpdateDates(DatesRepository(DatesRetrofitDataSource(), ZoneRoomDataSource(db))),
                    SyncSpecies(SpeciesRepository(SpeciesRetrofitDataSource(), SpeciesRoomDataSource(db))),
                    SyncWhenToSee(WhenToSeeRepository(WhenToSeeRetrofitDataSource(), WhenToSeeRoomDataSource(db))),
                    SyncWhereToSee(WhereToSeeRepository(WhereToSeeRetrofitDataSource(), WhereToSeeRoomDataSource(db))),
                    SyncZones(zonesRepository),
                    SyncBestZones(zonesRepository),
                    SyncSightings(SightingsRepository(SightingsRetrofitDataSource(), SightingsRoomDataSource(db))),
                    PreferencesUtils.getLanguage(this@SplashActivity).langId
                ) as T
            }
        }
        // The provider keeps the model across configuration changes, so the factory runs only when
        // no model exists yet for this activity.
        viewModel = ViewModelProvider(this, factory)[SplashViewModel::class.java]

        viewModel.model.observe(this) { model ->
            errorView.visibility = if (model is SplashViewModel.UiModel.Error) View.VISIBLE else View.GONE
            // Other states leave the last message in place; only a downloading state changes the
            // text.
            if (model is SplashViewModel.UiModel.ShowDownloadingState) {
                tvLoadingMessage.text = getLoadingMessage(model.state)
            }
        }
        // Retry goes back through the existing model instead of building a new one, so the use
        // cases already made are reused.
        errorView.setOnActionClickListener { viewModel.getUpdateDates() }

        viewModel.navigationToTutorial.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                startActivity(Intent(this, TutorialActivity::class.java).putExtra(TutorialActivity.FROM_SPLASH, true))
                // finish takes the splash off the back stack, so Back from the next screen does
                // not return here.
                finish()
            }
        }
        viewModel.navigationToMain.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                startActivity(Intent(this, MainActivity::class.java))
                finish()
            }
        }
    }
}
