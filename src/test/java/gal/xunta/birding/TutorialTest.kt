/*
 * Steps through the five tutorial pages launched from the splash, checking each page's image,
 * title, text and button label. The last click clears showTutorial and starts main in a fresh
 * task. The tutorial is then launched without FROM_SPLASH, where finishing it closes the screen
 * and starts nothing. Pages are read by child position in AmTutorialView: 0 image, 1 title, 2
 * text, 3 button.
 */
package gal.xunta.birding

import android.content.Intent
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import gal.xunta.arqmob.views.AmTutorialView
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.ui.MainActivity
import gal.xunta.birding.ui.tutorial.TutorialActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TutorialTest {

    /**
     * Expected strings per page, index 0 being the first page.
     */
    private val titles = listOf(R.string.tutorial_title_1, R.string.tutorial_title_2, R.string.tutorial_title_3, R.string.tutorial_title_4, R.string.tutorial_title_5)
    private val texts = listOf(R.string.tutorial_text_1, R.string.tutorial_text_2, R.string.tutorial_text_3, R.string.tutorial_text_4, R.string.tutorial_text_5)

    @Test
    fun fivePagesThenCloseSavesAndOpensMainFromTheSplashOrJustClosesFromSettings() {
        val started = shadowOf(theApp)
        val fromSplash = Intent(theApp, TutorialActivity::class.java).putExtra(TutorialActivity.FROM_SPLASH, true)
        val tutorial = launch(fromSplash, TutorialActivity::class.java)
        val pages = tutorial.findViewById<AmTutorialView>(R.id.tutorial)
        val button = pages.getChildAt(3) as Button
        for (page in 0..4) {
            assertNotNull((pages.getChildAt(0) as ImageView).drawable)
            assertEquals(tutorial.getString(titles[page]), (pages.getChildAt(1) as TextView).text)
            assertEquals(tutorial.getString(texts[page]), (pages.getChildAt(2) as TextView).text)
            assertEquals(tutorial.getString(if (page < 4) R.string.next else R.string.finish), button.text)
            // Clicks only on pages 0 to 3, so the finishing click comes after checking that
            // showTutorial is still set.
            if (page < 4) button.performClick()
        }
        assertTrue(PreferencesUtils.showTutorial)
        button.performClick()
        assertFalse(PreferencesUtils.showTutorial)
        val main = started.nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component?.className)
        // Main is started with NEW_TASK and CLEAR_TASK together, so it opens in a new task with no
        // earlier activity kept behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, main.flags)
        assertTrue(tutorial.isFinishing)

        // Sets the flag back, so the second run can show it gets cleared on that path too.
        PreferencesUtils.saveShowTutorial(true)
        val fromSettings = launch(Intent(theApp, TutorialActivity::class.java), TutorialActivity::class.java)
        val close = fromSettings.findViewById<AmTutorialView>(R.id.tutorial).getChildAt(3) as Button
        // Five clicks: four Next, then Finish.
        repeat(5) { close.performClick() }
        assertTrue(fromSettings.isFinishing)
        // The main intent was already popped above, so null here means the settings path started
        // nothing.
        assertNull(started.nextStartedActivity)
        assertFalse(PreferencesUtils.showTutorial)
    }
}
