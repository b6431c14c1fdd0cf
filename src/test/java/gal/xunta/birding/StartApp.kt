/*
 * Walks the app's start path the way a person would. The splash runs until it starts another
 * activity. If that is the tutorial, its first button is clicked until the tutorial requests main,
 * and main is then built from that intent. Each screen is built from the intent the app itself
 * started, read from the shadow application. Only visible, non-blank texts are printed, and the
 * splash's only when they change.
 */
package gal.xunta.birding

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.bottomnavigation.BottomNavigationView
import gal.xunta.birding.ui.MainActivity
import gal.xunta.birding.ui.splash.SplashActivity
import gal.xunta.birding.ui.tutorial.TutorialActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest): starts the API
 * replacement, runs the launcher under Robolectric and prints what each screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * Skips a hidden view together with its whole subtree, and drops blank texts.
     */
    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> view.children.flatMap { texts(it) }.toList()
        else -> emptyList()
    }

    @Test
    fun run() {
        println("API replacement at ${TestServer.start().baseUrl()}")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var shown = ""
        var next: Intent? = null
        // Each poll prints the splash texts only if they differ from the last printout, and the
        // wait ends once the splash has started any activity.
        waitUntil {
            val now = texts(splash.window.decorView).joinToString(" | ")
            if (now != shown) println("Splash: $now".also { shown = now })
            next = app.nextStartedActivity
            next != null
        }
        if (next!!.component?.className == TutorialActivity::class.java.name) {
            val tutorial = launch(next!!, TutorialActivity::class.java)
            while (next!!.component?.className != MainActivity::class.java.name) {
                println("Tutorial: " + texts(tutorial.window.decorView).joinToString(" | "))
                tutorial.findViewById<ViewGroup>(R.id.tutorial).children.filterIsInstance<Button>().first().performClick()
                // A click that starts nothing leaves next unchanged, so the loop keeps going until
                // main's intent arrives.
                next = app.nextStartedActivity ?: next
            }
        }
        val main = launch(next!!, MainActivity::class.java)
        // Waits for the toolbar to get a title before printing the main screen.
        waitUntil { main.supportActionBar?.title != null }
        println("Main: toolbar '${main.supportActionBar?.title}'")
        println("Main: bottom navigation " + main.findViewById<BottomNavigationView>(R.id.app_navigation).menu
            .let { menu -> (0 until menu.size()).map { menu.getItem(it).title } })
        println("Start screen: " + texts(main.findViewById(R.id.main_container)).joinToString(" | "))
    }
}
