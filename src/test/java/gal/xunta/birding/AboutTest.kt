/*
 * Checks the about screen reached through the sightings section's toolbar action: its title in the
 * action bar, the version line, and that two of the links beside it each start a view intent with
 * the expected address. The app is opened without the first sync.
 */
package gal.xunta.birding

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import gal.xunta.birding.ui.about.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutTest {

    @Test
    fun aboutShowsTheVersionAndOpensItsLinksInTheBrowser() {
        val main = openMain(sync = false)
        main.openFromSection(R.id.option_sightings, R.id.action_info)
        val about = main.shown as AboutFragment
        assertEquals(main.getString(R.string.about_us), main.binding.actionBar.title)
        val version = about.requireView().findViewById<TextView>(R.id.tv_version_app)
        assertEquals(main.getString(R.string.version) + " 2.1.1", version.text)

        // The links are siblings of the version text and are tapped by position, children 2 and 3,
        // so reordering that layout breaks the test.
        val links = version.parent as ViewGroup
        val started = shadowOf(theApp)
        for ((link, url) in listOf(2 to "https://www.travel-portal.example/app-accessibility",
                                   3 to "https://www.travel-portal.example/app-privacy-policy")) {
            links.getChildAt(link).performClick()
            idleMain()
            val browser = started.nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, browser.action)
            assertEquals(url, browser.dataString)
        }
    }
}
