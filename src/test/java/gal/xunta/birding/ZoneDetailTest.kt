/*
 * Drives a zone's detail screen and follows its links to other screens. ZoneUi holds stateless
 * helpers. openZone starts from openMain, navigates through the best section to a zone read from
 * the Room database, and waits for the zone's images. The other helpers find the current fragment,
 * search its view tree for texts, tap rows and links, and read the share chooser. The tests check
 * the shown texts, the see all/see less toggle, the three forms of the shared link, and whether
 * other resources starts the tourism app or, when that app is absent, its store page.
 */
package gal.xunta.birding

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.data.database.zones.RouteRoomDataSource
import gal.xunta.birding.data.database.zones.ZoneRoomDataSource
import gal.xunta.birding.ui.MainActivity
import gal.xunta.birding.ui.best.TheBestFragmentDirections
import gal.xunta.birding.ui.zone.ZoneDetailFragmentArgs
import gal.xunta.birding.ui.zone.ZoneDetailViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Screens of the zone and route jobs, reached as the app reaches them. */
internal object ZoneUi {
    /** First sync, main screen, best places, then the zone's detail as the best list opens it. */
    fun openZone(zoneId: String): MainActivity {
        val activity = openMain()
        // The zone must be among the database's best zones; first throws if it is not.
        val zone = runBlocking { ZoneRoomDataSource(theApp.db).getBestZones() }.first { it.zoneId == zoneId }
        activity.nav.navigate(R.id.option_best)
        // Passes the zone, no where-to-see id, and From.Best given by its enum name as a string.
        activity.nav.navigate(
            TheBestFragmentDirections.actionOptionBestToZoneDetailFragment(zone, null, ZoneDetailViewModel.From.Best.name)
        )
        // Each step is null-safe because the fragment's view and the images list's adapter may not
        // exist yet. The wait ends once the images list has at least one item.
        waitUntil { (screen(activity).view?.findViewById<RecyclerView>(R.id.rv_images)?.adapter?.itemCount ?: 0) > 0 }
        return activity
    }

    /**
     * The screen is taken as the newest child fragment of the fragment in main_container; the !!
     * throws if that container holds no fragment.
     */
    fun screen(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.main_container)!!.childFragmentManager.fragments.last()

    /** Waits for [destination] to show its view. */
    fun reach(activity: MainActivity, destination: Int): View {
        // Both conditions are needed because the destination id can switch before the new screen
        // has built its view.
        waitUntil { activity.nav.currentDestination?.id == destination && screen(activity).view != null }
        return screen(activity).requireView()
    }

    /**
     * Collects texts depth-first in child order. For example, a layout holding a title and a row
     * of two TextViews yields three strings. Buttons extend TextView, so their labels count too.
     */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Throws NullPointerException when no TextView shows exactly that text.
     */
    fun byText(view: View, text: String): View = find(view, text)!!

    /**
     * Depth-first search for the first TextView whose whole text equals the given one; a partial
     * match does not count.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    /** Taps the first link of an HTML text. */
    fun tapLink(view: TextView) {
        val text = view.text as Spanned
        // Calls the span's onClick directly, as a tap on the link would. The cast fails if the
        // text is not Spanned, and first() throws if the text holds no ClickableSpan.
        text.getSpans(0, text.length, ClickableSpan::class.java).first().onClick(view)
    }

    fun tapRow(list: RecyclerView, position: Int) {
        waitUntil { (list.adapter?.itemCount ?: 0) > position }
        // measure(0, 0) passes unspecified size specs, and layout then gives the list a 1000x2000
        // box. Together they make the list create view holders up to the tapped position, so
        // findViewHolderForAdapterPosition can find one.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Taps share (again while the link is not ready) and returns the text the chooser offers. */
    fun share(activity: MainActivity): String? {
        // peekNextStartedActivity leaves the intent queued, so the next line can take it with
        // nextStartedActivity.
        waitUntil { shadowOf(activity).clickMenuItem(R.id.action_share); shadowOf(theApp).peekNextStartedActivity() != null }
        val chooser = shadowOf(theApp).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)
    }

    /** Goes back to [destination] and returns its view. */
    fun back(activity: MainActivity, destination: Int): View {
        // With inclusive false, the screens above the destination are popped and the destination
        // stays on top.
        activity.nav.popBackStack(destination, false)
        return reach(activity, destination)
    }
}

@RunWith(RobolectricTestRunner::class)
class ZoneDetailTest {

    @Test
    fun zoneDetailShowsTheZoneSharesItAndOpensItsScreens() {
        val activity = ZoneUi.openZone("ria-de-ortigueira")
        var root = ZoneUi.screen(activity).requireView()
        val shown = ZoneUi.texts(root)
        assertTrue(shown.containsAll(listOf("Ortigueira and Ladrido estuary", "Grey Heron", "Yellow-legged Gull",
            "Estuary walk", "Morouzos dunes", activity.getString(R.string.zone_see_map))))
        assertTrue(shown.any { it.startsWith("A wide northern estuary") })
        val birds = root.findViewById<TextView>(R.id.tv_bird_body)
        assertTrue(birds.text.startsWith("Highlights are the Grey Heron"))

        // See all shows the entries, see less hides them again.
        val entries = root.findViewById<RecyclerView>(R.id.rv_entries)
        // The entries list starts hidden.
        assertEquals(View.GONE, entries.visibility)
        ZoneUi.byText(root, activity.getString(R.string.see_all)).performClick()
        waitUntil { entries.visibility == View.VISIBLE }
        assertEquals(2, entries.adapter!!.itemCount)
        ZoneUi.byText(root, activity.getString(R.string.see_less)).performClick()
        waitUntil { entries.visibility == View.GONE }

        // Opened from the best list, the detail shares the best-places form of the link, which
        // ends in the zone id and langId=gl_ES.
        assertEquals("http://www.turismo.gal/que-facer/birding-in-galicia/os-mellores-lugares/ria-de-ortigueira?langId=gl_ES",
            ZoneUi.share(activity))

        // A species link, a bird image, a route and see map open their screens.
        ZoneUi.tapLink(birds)
        // The species texts are polled because they can appear after the view does.
        var shownNext = ZoneUi.reach(activity, R.id.specieFragment)
        waitUntil { "Ardea cinerea" in ZoneUi.texts(shownNext) }
        root = ZoneUi.back(activity, R.id.zoneDetailFragment)
        // Row 0 of the images list; the image screen then shows that image's title.
        ZoneUi.tapRow(root.findViewById(R.id.rv_images), 0)
        shownNext = ZoneUi.reach(activity, R.id.imageFragment)
        waitUntil { "Grey Heron" in ZoneUi.texts(shownNext) }
        root = ZoneUi.back(activity, R.id.zoneDetailFragment)
        // Row 1 is the second route. The route screen's texts are not read; the route is
        // identified through its routeId argument instead.
        ZoneUi.tapRow(root.findViewById(R.id.rv_routes), 1)
        ZoneUi.reach(activity, R.id.routeDetailFragment)
        // Looking up routeId in Room ties the tapped row to the route titled Morouzos dunes.
        val route = activity.nav.currentBackStackEntry!!.arguments!!.getInt("routeId")
        assertEquals("Morouzos dunes", runBlocking { RouteRoomDataSource(theApp.db).findById(route) }.title)
        root = ZoneUi.back(activity, R.id.zoneDetailFragment)
        ZoneUi.byText(root, activity.getString(R.string.zone_see_map)).performClick()
        ZoneUi.reach(activity, R.id.routesMapFragment)
        root = ZoneUi.back(activity, R.id.zoneDetailFragment)

        // Other resources: the route files are downloaded and unzipped, then the tourism app gets
        // the centre of the routes' points.
        while (shadowOf(theApp).nextStartedActivity != null) Unit
        ZoneUi.byText(root, activity.getString(R.string.zone_other_resources)).performClick()
        var tourism: Intent? = null
        // The assignment inside the lambda keeps the polled intent for the checks after the wait.
        waitUntil { tourism = shadowOf(theApp).nextStartedActivity; tourism != null }
        assertEquals("es.xunta.turismodegalicia", tourism!!.component!!.packageName)
        // The route's KML has been unzipped into filesDir by the time the tourism intent is
        // started.
        assertTrue(File(theApp.filesDir, "ortigueira-morouzos/doc.kml").exists())
        // EXTRA_TEXT holds "lat,lng" as text, here about 43.69555,-7.85815, which is compared to
        // within 1e-6.
        val (lat, lng) = tourism!!.getStringExtra(Intent.EXTRA_TEXT)!!.split(",").map { it.toDouble() }
        assertEquals(43.69555, lat, 1e-6)
        assertEquals(-7.85815, lng, 1e-6)
    }

    @Test
    fun withoutTheTourismAppOtherResourcesOpensItsStorePage() {
        val activity = ZoneUi.openZone("illas-cies")
        val store = "https://play.google.com/store/apps/details?id=es.xunta.turismodegalicia"
        // checkActivities(true) makes startActivity throw ActivityNotFoundException for an intent
        // that no activity resolves. Only the store link gets a resolver, so the tourism app
        // counts as not installed.
        shadowOf(theApp).checkActivities(true)
        // A fake browser activity resolves the store URL as an ACTION_VIEW intent.
        shadowOf(theApp.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(store)),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } })
        ZoneUi.byText(ZoneUi.screen(activity).requireView(), activity.getString(R.string.zone_other_resources)).performClick()
        var opened: Intent? = null
        waitUntil { opened = shadowOf(theApp).nextStartedActivity; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals(store, opened!!.dataString)
    }

    @Test
    fun shareGivesTheWhereFormForWhereAndWhenAndTheBestFormForBest() {
        val activity = ZoneUi.openZone("ria-de-ortigueira")
        val zone = runBlocking { ZoneRoomDataSource(theApp.db).getZones() }.first { it.zoneId == "ria-de-ortigueira" }
        // Reopens the detail with the given where-to-see id and origin, then returns the shared
        // link. All three calls use the same activity and zone.
        fun share(whereToSeeId: String?, from: ZoneDetailViewModel.From): String? {
            activity.nav.navigate(R.id.zoneDetailFragment, ZoneDetailFragmentArgs(zone, whereToSeeId, from.name).toBundle())
            ZoneUi.reach(activity, R.id.zoneDetailFragment)
            return ZoneUi.share(activity)
        }
        val site = "http://www.turismo.gal/que-facer/birding-in-galicia/"
        // From.Where uses the where-to-see form. The id "a/illas.html" gives the segment "illas",
        // so the category is taken from the id's last path part without ".html".
        assertEquals("${site}onde-ver-aves-en-galicia/illas/ria-de-ortigueira?langId=gl_ES", share("a/illas.html", ZoneDetailViewModel.From.Where))
        // With no category given, the zone's own (litoral) is looked up.
        assertEquals("${site}onde-ver-aves-en-galicia/litoral/ria-de-ortigueira?langId=gl_ES", share(null, ZoneDetailViewModel.From.When))
        // From.Best ignores the given litoral id and gives the best-places form.
        assertEquals("${site}os-mellores-lugares/ria-de-ortigueira?langId=gl_ES", share("litoral", ZoneDetailViewModel.From.Best))
    }
}
