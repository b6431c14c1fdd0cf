package gal.xunta.birding

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import birdingserver.BirdingApiServer
import gal.xunta.birding.data.database.whenToSee.WhenToSeeRoomDataSource
import gal.xunta.birding.ui.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.URI

/**
 * Read on every access, so each test gets its current application.
 */
val theApp get() = RuntimeEnvironment.getApplication() as BirdingApplication

/**
 * Runs every task queued on the paused main looper.
 */
fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Opens the main screen, after the first sync when [sync]. */
fun openMain(sync: Boolean = true): MainActivity {
    if (sync) runFirstSync()
    return launch(Intent(theApp, MainActivity::class.java), MainActivity::class.java)
}

val MainActivity.nav: NavController get() = findNavController(R.id.main_container)

/** The fragment the nav host shows. */
val MainActivity.shown: Fragment
    get() = supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.primaryNavigationFragment!!

/** Taps a bottom navigation item, then a toolbar action of the section it opens. */
fun MainActivity.openFromSection(section: Int, action: Int) {
    binding.appNavigation.selectedItemId = section
    // The section's toolbar menu exists only after its fragment is created, so the action is
    // waited for.
    waitUntil(3000) { binding.actionBar.menu.findItem(action) != null }
    binding.actionBar.menu.performIdentifierAction(action, 0)
    idleMain()
}

/** Taps row [position] of the list dialog shown last. */
fun pickInDialog(position: Int) {
    (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, position, 0)
    idleMain()
}

/**
 * BirdingApi reads its URL once per class loader, and Robolectric shares one loader between tests,
 * so the API is made unreachable by stopping the replacement and starting it again on its port.
 */
object Api {
    private var running: BirdingApiServer? = null

    fun down(block: () -> Unit) {
        val server = running ?: TestServer.start()
        // The port is kept so the restarted server answers at the URL BirdingApi has already read.
        val port = URI(server.baseUrl()).port
        server.stop()
        try {
            block()
        } finally {
            // In finally so later tests find the API again even when block fails.
            running = BirdingApiServer.start(port)
        }
    }
}

/** The app's Room source for when-to-see; its constructor is internal, which this test module can't call. */
fun whenToSeeRoom() = WhenToSeeRoomDataSource::class.java.constructors.single().newInstance(theApp.db) as WhenToSeeRoomDataSource
