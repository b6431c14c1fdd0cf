package gal.xunta.birding

import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.ui.tutorial.TutorialActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun firstSyncFillsRoomAndOpensTheTutorial() {
        val next = runFirstSync()
        assertEquals(TutorialActivity::class.java.name, next.component?.className)
        assertTrue(next.getBooleanExtra(TutorialActivity.FROM_SPLASH, false))
        val db = (RuntimeEnvironment.getApplication() as BirdingApplication).db
        val zones = runBlocking { ZoneRoomDataSource(db).getZones() }
        assertEquals(4, zones.size)
    }
}
