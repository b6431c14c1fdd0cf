/*
 * Covers the splash start. A first sync fills Room and opens the tutorial flagged as coming from
 * the splash. A failed sync shows the error view, and retry starts the sync again. Once data is
 * stored, a later start inside Api.down still goes on. The last test builds SplashViewModel by
 * hand with a where-to-see source that fails once. It records every UiModel emitted, to check that
 * the chain stops at the failed step and that getUpdateDates reruns it from the first step.
 */
package gal.xunta.birding

import android.view.View
import android.widget.TextView
import gal.xunta.arqmob.views.AmErrorView
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.dates.DatesRetrofitDataSource
import gal.xunta.birding.data.api.sightings.SightingsRetrofitDataSource
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.sightings.SightingsRoomDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.DatesRepository
import gal.xunta.birding.data.repository.SightingsRepository
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.data.source.WhereToSeeRemoteDataSource
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.ui.splash.SplashActivity
import gal.xunta.birding.ui.splash.SplashViewModel
import gal.xunta.birding.ui.splash.SplashViewModel.UiModel
import gal.xunta.birding.ui.tutorial.TutorialActivity
import gal.xunta.birding.usescases.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstSyncFillsRoomAndOpensTheTutorial() {
        // runFirstSync starts the server and the splash, and returns the first intent the splash
        // starts.
        val next = runFirstSync()
        assertEquals(TutorialActivity::class.java.name, next.component?.className)
        // The FROM_SPLASH extra is what makes the tutorial go on to main when it ends.
        assertTrue(next.getBooleanExtra(TutorialActivity.FROM_SPLASH, false))
        val zones = runBlocking { ZoneRoomDataSource(theApp.db).getZones() }
        // All 4 zones served by the API replacement are now in Room.
        assertEquals(4, zones.size)
    }

    @Test
    fun apiFailureShowsTheErrorViewAndRetryRunsTheSyncAgain() {
        lateinit var splash: SplashActivity
        Api.down {
            splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // Inside Api.down the first sync fails, so the splash shows its error view instead of
            // starting anything.
            waitUntil { splash.findViewById<View>(R.id.error_view).visibility == View.VISIBLE }
        }
        val started = shadowOf(theApp)
        // Nothing was started while the sync failed.
        assertNull(started.nextStartedActivity)

        // Child 1 of the error view is its retry button; the click hides the view and resets the
        // loading message to the dates step at once, before any waiting.
        splash.findViewById<AmErrorView>(R.id.error_view).getChildAt(1).performClick()
        assertEquals(View.GONE, splash.findViewById<View>(R.id.error_view).visibility)
        assertEquals(splash.getString(R.string.getting_dates), splash.findViewById<TextView>(R.id.tv_loading_message).text)
        // peekNextStartedActivity leaves the intent in the queue, so the next line can pop it and
        // check it.
        waitUntil { started.peekNextStartedActivity() != null }
        assertEquals(TutorialActivity::class.java.name, started.nextStartedActivity.component?.className)

        // Once data is stored, a start without the API goes on with it.
        Api.down {
            // The dates request fails again, but zones are stored now, so, by the offline rule
            // checked in SyncRulesTest, the dates fall back to zeros and the start reaches the
            // tutorial.
            Robolectric.buildActivity(SplashActivity::class.java).setup()
            waitUntil { started.peekNextStartedActivity() != null }
        }
        assertEquals(TutorialActivity::class.java.name, started.nextStartedActivity.component?.className)
    }

    @Test
    fun splashChainStopsAtTheFirstFailedStepAndRetryStartsOver() {
        TestServer.start()
        val db = theApp.db
        // failures-- > 0 holds only on the first call (1 > 0), so the first getWhereToSee returns
        // GenericError(500) and later calls reach the real source.
        var failures = 1
        val failingOnce = object : WhereToSeeRemoteDataSource {
            override suspend fun getWhereToSee(langId: String) =
                if (failures-- > 0) ResultWrapper.GenericError(500) else WhereToSeeRetrofitDataSource().getWhereToSee(langId)
        }
        // One zones repository feeds both SyncZones and SyncBestZones.
        val zones = ZonesRepository(ZoneRetrofitDataSource(), ZoneRoomDataSource(db))
        val vm = SplashViewModel(
            GetUpdateDates(DatesRepository(DatesRetrofitDataSource(), ZoneRoomDataSource(db))),
            SyncSpecies(SpeciesRepository(SpeciesRetrofitDataSource(), SpeciesRoomDataSource(db))),
            SyncWhenToSee(WhenToSeeRepository(WhenToSeeRetrofitDataSource(), whenToSeeRoom())),
            SyncWhereToSee(WhereToSeeRepository(failingOnce, WhereToSeeRoomDataSource(db))),
            SyncZones(zones), SyncBestZones(zones),
            SyncSightings(SightingsRepository(SightingsRetrofitDataSource(), SightingsRoomDataSource(db))),
            "en_US"
        )
        val shown = mutableListOf<UiModel>()
        // observeForever needs no lifecycle owner and records every emission in order, so the full
        // sequence of steps can be compared.
        vm.model.observeForever { shown += it }
        waitUntil { vm.model.value == UiModel.Error }
        val steps = listOf(LoadingState.DATES, LoadingState.SPECIES, LoadingState.WHEN_TO_SEE, LoadingState.WHERE_TO_SEE)
        // The steps run DATES, SPECIES, WHEN_TO_SEE, WHERE_TO_SEE, and Error follows the failed
        // WHERE_TO_SEE at once; the 5 species saved before the failure stay, while zones, which
        // come after it, are never stored.
        assertEquals(steps.map { UiModel.ShowDownloadingState(it) } + UiModel.Error, shown)
        assertEquals(5, runBlocking { SpeciesRoomDataSource(db).getSpecies() }.size)
        assertTrue(runBlocking { ZoneRoomDataSource(db).isEmpty() })

        shown.clear()
        // getUpdateDates starts over from DATES rather than from the failed step, so this run
        // shows every LoadingState in declaration order.
        vm.getUpdateDates()
        waitUntil { vm.navigationToTutorial.value != null }
        assertEquals(LoadingState.values().map { UiModel.ShowDownloadingState(it) }, shown)
        assertEquals(2, runBlocking { ZoneRoomDataSource(db).getBestZones() }.size)
        // The chain ends in navigationToTutorial, and navigationToMain stays unset.
        assertNull(vm.navigationToMain.value)
    }
}
