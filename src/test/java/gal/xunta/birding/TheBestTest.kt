/*
 * Opens the best places section and checks that both tabs have icons and that the list shows the
 * two best zones. It switches to the map tab and waits until two markers exist, found as views
 * whose tag is a Marker. It then returns to the list and taps a zone to check the navigation
 * arguments the zone detail receives.
 */
package gal.xunta.birding

import android.Manifest
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.Marker
import com.google.android.material.tabs.TabLayout
import gal.xunta.birding.Screens.arg
import gal.xunta.birding.Screens.destination
import gal.xunta.birding.Screens.screen
import gal.xunta.birding.Screens.tap
import gal.xunta.birding.Screens.texts
import gal.xunta.birding.Screens.views
import gal.xunta.birding.domain.Zone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class TheBestTest {

    @Test
    fun bestZonesShowInListAndMapTabsAndAZoneOpensItsDetail() {
        // The map tab asks for it; granted, the request ends at once (denied, it waits on a system screen).
        shadowOf(theApp).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION)
        val main = Screens.openSection(R.id.option_best)
        val view = screen(main)
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        // Waits for both tabs and both list rows before reading any texts.
        waitUntil { tabs.tabCount == 2 && view.findViewById<RecyclerView>(R.id.rv_results)?.childCount == 2 }
        val list = view.findViewById<RecyclerView>(R.id.rv_results)
        assertEquals(setOf("Ortigueira and Ladrido estuary", "Cíes Islands"), texts(list).toSet())
        assertTrue((0..1).all { tabs.getTabAt(it)!!.icon != null })

        tabs.getTabAt(1)!!.select()
        waitUntil { views(view).count { it.tag is Marker } == 2 }

        tabs.getTabAt(0)!!.select()
        // Back on the list tab, waits until the list is shown again before tapping.
        waitUntil { list.isShown }
        tap(list, "Cíes Islands")
        waitUntil { destination(main) == R.id.zoneDetailFragment }
        // The zone detail gets the tapped Zone, the origin Best and no where_to_see_id.
        assertEquals("illas-cies", (arg(main, "zone") as Zone).zoneId)
        assertEquals("Best", arg(main, "from"))
        assertNull(arg(main, "where_to_see_id"))
    }
}
