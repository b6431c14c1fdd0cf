/*
 * Tests the map tab of the coast category. It checks the markers placed from route KML files, the
 * camera framing, the centre-on-location button, and the tapped marker's info card, which opens
 * the zone detail. It also covers the path where location permission is denied through Dexter's
 * permission activity. openMapTab reaches the tab through the UI, and markers finds marker views
 * by the Marker stored in their tag.
 */
package gal.xunta.birding

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import com.karumi.dexter.DexterActivity
import gal.xunta.birding.Screens.arg
import gal.xunta.birding.Screens.destination
import gal.xunta.birding.Screens.screen
import gal.xunta.birding.Screens.tap
import gal.xunta.birding.Screens.texts
import gal.xunta.birding.Screens.views
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.ui.MainActivity
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class ZoneMapTest {

    @Test
    fun routeFilesPlaceTheZonesMarkersAndTheCardAndLocationButtonWork() {
        // The permission and a last known network location are set before the map opens, so the
        // centre button is shown and has a place to move to.
        shadowOf(theApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(theApp.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLastKnownLocation(
            "network", Location("network").apply { latitude = 42.5; longitude = -8.1 })
        val (main, view) = openMapTab()
        // Two markers, one for each zone of the category.
        waitUntil { markers(view).size == 2 }

        // Each zone's marker stands at the centroid of its routes' KML points.
        assertTrue(File(theApp.filesDir, "ortigueira-morouzos/doc.kml").exists())
        // near() allows 1e-5 degrees, about a metre, so these expected centroids must match the
        // KML coordinates closely.
        val ortigueira = LatLng(43.69555, -7.85815)
        val mino = LatLng(41.8921667, -8.8545)
        val positions = markers(view).map { (it.tag as Marker).position }
        assertTrue(listOf(ortigueira, mino).all { p -> positions.any { near(it, p) } })
        var map: GoogleMap? = null
        // The marker views lie inside the SupportMapFragment's view, so their parent leads back to
        // that fragment and its GoogleMap.
        FragmentManager.findFragment<SupportMapFragment>(markers(view)[0].parent as View).getMapAsync { map = it }
        waitUntil { map != null }
        assertTrue(positions.all { map!!.projection.visibleRegion.latLngBounds.contains(it) })
        // The camera targets the midpoint of the two markers: (43.69555 + 41.8921667) / 2 ≈
        // 42.79386 and (-7.85815 - 8.8545) / 2 ≈ -8.35633.
        assertTrue(near(map!!.cameraPosition.target, LatLng((ortigueira.latitude + mino.latitude) / 2, (ortigueira.longitude + mino.longitude) / 2)))

        val center = view.findViewById<View>(R.id.btn_center_location)
        assertTrue(center.isShown)
        // The click moves the camera to the last known location set at the start, 42.5, -8.1.
        center.performClick()
        waitUntil { near(map!!.cameraPosition.target, LatLng(42.5, -8.1)) }

        waitUntil { markers(view).size == 2 }
        // Miño's marker is picked by its position, not by list order.
        markers(view).first { near((it.tag as Marker).position, mino) }.performClick()
        val card = view.findViewById<View>(R.id.map_info_view)
        waitUntil { card.isShown }
        assertTrue(texts(card).contains("Miño estuary"))
        card.performClick()
        waitUntil { destination(main) == R.id.zoneDetailFragment }
        assertEquals("esteiro-do-mino", (arg(main, "zone") as Zone).zoneId)
        // A detail opened from the map card gets the same from and where_to_see_id values as one
        // opened from the zone list.
        assertEquals(listOf("Where", "litoral"), listOf(arg(main, "from"), arg(main, "where_to_see_id")))
    }

    @Test
    fun withoutLocationPermissionDextersActivityAsksAndDenialLeavesNoCentreButton() {
        val (_, view) = openMapTab()
        var ask: Intent? = null
        // With no permission granted, the first activity started is Dexter's request screen.
        waitUntil { ask = shadowOf(theApp).nextStartedActivity; ask != null }
        assertEquals(DexterActivity::class.java.name, theApp.packageManager.resolveActivity(ask!!, 0)!!.activityInfo.name)
        // Robolectric only records started activities, so the test builds Dexter's activity from
        // the captured intent itself to let it make its permission request.
        val dexter = Robolectric.buildActivity(DexterActivity::class.java, ask).setup().get()
        val asked = shadowOf(dexter).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.ACCESS_COARSE_LOCATION), asked.requestedPermissions.toList())
        // After the denial the map still shows both markers but hides the centre button.
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        waitUntil { markers(view).size == 2 }
        assertFalse(view.findViewById<View>(R.id.btn_center_location).isShown)
    }

    /** Opens where-to-see, the coast category and its map tab. */
    private fun openMapTab(): Pair<MainActivity, View> {
        val main = Screens.openSection(R.id.option_where)
        // Waits on the texts of the whole screen rather than on a list's child count.
        waitUntil { texts(screen(main)).contains("Coast and estuaries") }
        tap(screen(main), "Coast and estuaries")
        waitUntil { destination(main) == R.id.whereToSeeZonesFragment }
        val view = screen(main)
        waitUntil { view.findViewById<TabLayout>(R.id.tabs).tabCount == 2 }
        // Tab 1 is the Map tab, the second of the two tab titles.
        view.findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        return main to view
    }

    private fun markers(view: View) = views(view).filter { it.tag is Marker }

    /**
     * Allows 1e-5 degrees in each coordinate, about a metre in latitude.
     */
    private fun near(a: LatLng, b: LatLng) = Math.abs(a.latitude - b.latitude) < 1e-5 && Math.abs(a.longitude - b.longitude) < 1e-5
}
