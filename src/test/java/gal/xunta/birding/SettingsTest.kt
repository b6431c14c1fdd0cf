/*
 * Drives the settings screen and its view model under Robolectric. Changing the language starts a
 * resync. When that resync fails, the stored language stays as it was and an error view with a
 * retry button appears; retry then applies the language and reloads translated texts and Room
 * data. The second test builds SettingsViewModel by hand with a zones source that fails once, to
 * check which loading step the chain stops at and that retrySync resumes it. The last test covers
 * how PreferencesUtils picks the language and map type from what is stored. The tests share the
 * app database through db and read the saved language code through language().
 */
package gal.xunta.birding

import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.api.species.SpeciesRetrofitDataSource
import gal.xunta.birding.data.api.whenToSee.WhenToSeeRetrofitDataSource
import gal.xunta.birding.data.api.whereToSee.WhereToSeeRetrofitDataSource
import gal.xunta.birding.data.api.zones.ZoneRetrofitDataSource
import gal.xunta.birding.data.database.species.SpeciesRoomDataSource
import gal.xunta.birding.data.database.whereToSee.WhereToSeeRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.data.repository.SpeciesRepository
import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.data.source.ZonesRemoteDataSource
import gal.xunta.birding.data.utils.Language
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.ui.settings.MapType
import gal.xunta.birding.ui.settings.SettingsFragment
import gal.xunta.birding.ui.settings.SettingsViewModel
import gal.xunta.birding.ui.tutorial.TutorialActivity
import gal.xunta.birding.usescases.SyncBestZones
import gal.xunta.birding.usescases.SyncSpecies
import gal.xunta.birding.usescases.SyncWhenToSee
import gal.xunta.birding.usescases.SyncWhereToSee
import gal.xunta.birding.usescases.SyncZones
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A getter rather than a stored value, so each use reads theApp.db as it is at that moment.
     */
    private val db get() = theApp.db
    /**
     * Reads the saved language code on each call; the assertions use it to tell whether a language
     * change has been committed.
     */
    private fun language() = PreferencesUtils.getLanguage(theApp).code

    @Test
    fun languageResyncsInTheChosenLanguageAfterRetryMapTypeIsSavedAndHelpOpensTheTutorial() {
        // Starts from Galician so that picking Spanish is a real change, and so the error texts
        // below are expected in Galician.
        PreferencesUtils.saveLanguage(Language("gl", "Galego", "gl_ES"))
        val main = openMain()
        // Settings is reached from the sightings section's action; the back press at the end
        // expects to land on that section again.
        main.openFromSection(R.id.option_sightings, R.id.action_settings)
        val settings = main.shown as SettingsFragment
        val errorView = main.binding.errorView
        // The language pick happens inside Api.down, so its resync ends in the error view and
        // waitUntil holds until that view is visible.
        Api.down {
            settings.binding.llLang.performClick()
            pickInDialog(1) // Español
            waitUntil { errorView.visibility == View.VISIBLE }
        }
        // The failed resync must not have stored the new language, so the saved code is still gl.
        assertEquals("gl", language())
        // The error view's first two children are its message and its retry button, both still in
        // Galician since the language was not switched.
        assertEquals(listOf("Produciuse un erro", "Reintentar"), (0..1).map { (errorView.getChildAt(it) as TextView).text })

        // Child 1 is the retry button; the click reruns the sync outside Api.down, and waitUntil
        // holds until the saved code becomes es.
        errorView.getChildAt(1).performClick()
        waitUntil { language() == "es" }
        assertEquals(View.GONE, errorView.visibility)
        // After the switch, the toolbar, every bottom navigation item and the language row all
        // read Spanish texts.
        assertEquals("Ajustes", main.binding.actionBar.title)
        val bar = main.binding.appNavigation.menu
        assertEquals(listOf("Inicio", "Cuándo ver", "Dónde ver", "Los mejores", "Avistamientos"),
            (0 until bar.size()).map { bar.getItem(it).title.toString() })
        assertEquals("Español", (settings.binding.llLang.getChildAt(1) as TextView).text)
        // The Room tables now hold the catalogue fetched for Spanish: 5 species including Garza
        // real, 4 zones by name and 2 best zones.
        val species = runBlocking { SpeciesRoomDataSource(db).getSpecies() }
        assertEquals(5, species.size)
        assertTrue(species.any { it.commonName == "Garza real" })
        assertEquals(setOf("Ría de Ortigueira y Ladrido", "Islas Cíes", "Laguna de Cospeito", "Estuario del Miño"),
            runBlocking { ZoneRoomDataSource(db).getZones() }.map { it.name }.toSet())
        assertEquals(2, runBlocking { ZoneRoomDataSource(db).getBestZones() }.size)

        // The map type is saved as soon as it is picked, with no sync, so the assertions follow
        // without any waitUntil.
        settings.binding.llMapType.performClick()
        pickInDialog(1) // Satellite
        assertEquals(MapType.Satellite, PreferencesUtils.getMapType())
        assertEquals("Satélite", (settings.binding.llMapType.getChildAt(1) as TextView).text)

        settings.binding.tvHelp.performClick()
        // nextStartedActivity pops the intent the help row started; it must name TutorialActivity
        // and carry no FROM_SPLASH extra, which makes the tutorial close instead of opening main.
        val help = shadowOf(theApp).nextStartedActivity
        assertEquals(TutorialActivity::class.java.name, help.component?.className)
        assertFalse(help.hasExtra(TutorialActivity.FROM_SPLASH))

        // Back returns to the section Settings was opened from, with its title in Spanish and the
        // bottom navigation visible again.
        main.onBackPressedDispatcher.onBackPressed()
        idleMain()
        assertEquals("Avistamientos", main.binding.actionBar.title)
        assertEquals(View.VISIBLE, main.binding.appNavigation.visibility)
    }

    @Test
    fun settingsChainStopsAtTheFirstFailedStepAndRetryRunsItAgain() {
        TestServer.start()
        // A shared countdown: failures-- > 0 is true only on the first getZones call (1 > 0);
        // after that 0 > 0 is false, so exactly one NetworkError is produced.
        var failures = 1
        val zonesFailingOnce = object : ZonesRemoteDataSource {
            val real = ZoneRetrofitDataSource()
            override suspend fun getBestZones(langId: String) = real.getBestZones(langId)
            override suspend fun getZones(langId: String) =
                if (failures-- > 0) ResultWrapper.NetworkError else real.getZones(langId)
        }
        // One ZonesRepository serves both SyncZones and SyncBestZones, so both go through
        // zonesFailingOnce, where only getZones can fail.
        val zones = ZonesRepository(zonesFailingOnce, ZoneRoomDataSource(db))
        val vm = SettingsViewModel(
            SyncSpecies(SpeciesRepository(SpeciesRetrofitDataSource(), SpeciesRoomDataSource(db))),
            SyncWhenToSee(WhenToSeeRepository(WhenToSeeRetrofitDataSource(), whenToSeeRoom())),
            SyncWhereToSee(WhereToSeeRepository(WhereToSeeRetrofitDataSource(), WhereToSeeRoomDataSource(db))),
            SyncZones(zones), SyncBestZones(zones)
        )
        vm.retrySync() // nothing to retry before a sync
        assertNull(vm.loading.value)

        // The sync to gl stops at the zones step: loadingState stays ZONES, loading is false, no
        // changeLang event is sent, the saved language stays en and the zones table is still
        // empty.
        vm.sync(Language("gl", "Galego", "gl_ES"))
        waitUntil { vm.showError.value == true }
        assertEquals(LoadingState.ZONES, vm.loadingState.value)
        assertEquals(false, vm.loading.value)
        assertNull(vm.changeLang.value)
        assertEquals("en", language())
        assertTrue(runBlocking { ZoneRoomDataSource(db).isEmpty() })

        // retrySync runs again the sync for the language last passed to sync; once the zones load,
        // changeLang carries gl, showError turns false and gl is saved.
        vm.retrySync()
        waitUntil { vm.changeLang.value != null }
        assertEquals("gl", vm.changeLang.value?.contentIfNotHandled?.code)
        assertEquals(false, vm.showError.value)
        assertEquals("gl", language())
        assertEquals(2, runBlocking { ZoneRoomDataSource(db).getBestZones() }.size)
    }

    @Test
    fun languageFallsBackToTheSystemLanguageThenSpanishAndMapTypeToStandard() {
        // With nothing saved, the language follows Locale's default when the app has it (gl gives
        // gl_ES) and otherwise falls back to es_ES, as French does; a saved language overrides
        // both.
        Locale.setDefault(Locale("gl"))
        assertEquals("gl_ES", PreferencesUtils.getLanguage(theApp).langId)
        Locale.setDefault(Locale.FRENCH)
        assertEquals("es_ES", PreferencesUtils.getLanguage(theApp).langId)
        PreferencesUtils.saveLanguage(Language("en", "English", "en_US"))
        assertEquals("en_US", PreferencesUtils.getLanguage(theApp).langId)

        assertEquals(MapType.Standard, PreferencesUtils.getMapType())
        // An unknown map type name stored under map_type, such as Hybrid, reads back as Standard,
        // just like no value at all.
        PreferenceManager.getDefaultSharedPreferences(theApp).edit().putString("map_type", "Hybrid").commit()
        assertEquals(MapType.Standard, PreferencesUtils.getMapType())
    }
}
