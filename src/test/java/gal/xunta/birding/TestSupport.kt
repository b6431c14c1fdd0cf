package gal.xunta.birding

import android.app.Activity
import android.content.Intent
import android.os.Looper
import birdingserver.BirdingApiServer
import gal.xunta.birding.ui.splash.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The API replacement in stubs/, started once for all tests; the app reads its URL from birding.api.url. */
object TestServer {
    /**
     * Started once per JVM. Port 0 picks a free port, and the URL property is set as the server
     * starts.
     */
    val server: BirdingApiServer by lazy {
        BirdingApiServer.start(0).also { System.setProperty("birding.api.url", it.baseUrl()) }
    }

    fun start() = server
}

/** Runs the main looper (and its delayed tasks) until [done] holds, letting IO work finish in between. */
fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    // The timeout uses the wall clock; once it runs out, check throws IllegalStateException.
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
        // Runs main-looper tasks, including those delayed up to 100 ms. The real sleep lets
        // background IO threads make progress.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
    // Runs whatever the step that met the condition posted.
    shadowOf(Looper.getMainLooper()).idle()
}

/** Starts the launcher as a user does and runs the first sync; returns the intent it opens next. */
fun runFirstSync(): Intent {
    TestServer.start()
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val app = shadowOf(RuntimeEnvironment.getApplication())
    var next: Intent? = null
    // nextStartedActivity removes the intent from the queue, so each started activity is returned
    // only once.
    waitUntil { next = app.nextStartedActivity; next != null }
    return next!!
}

/** Builds the activity an intent names, as the system would start it. */
fun <T : Activity> launch(intent: Intent, type: Class<T>): T =
    Robolectric.buildActivity(type, intent).setup().get()
