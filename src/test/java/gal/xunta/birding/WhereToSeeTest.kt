/*
 * Drives the where-to-see section through the UI under Robolectric. It opens the section, waits
 * for the three category rows and their images, then taps the coast category. It checks that the
 * zones screen has a List tab and a Map tab and that the list shows both zones. Finally it taps
 * one zone and checks the arguments that the zone detail destination receives. Each assertion
 * follows a wait for the condition it reads.
 */
package gal.xunta.birding

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import gal.xunta.birding.Screens.arg
import gal.xunta.birding.Screens.destination
import gal.xunta.birding.Screens.screen
import gal.xunta.birding.Screens.tap
import gal.xunta.birding.Screens.texts
import gal.xunta.birding.Screens.views
import gal.xunta.birding.domain.Zone
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class WhereToSeeTest {

    @Test
    fun categoryShowsItsZonesInListAndMapTabsAndAZoneOpensItsDetail() {
        val main = Screens.openSection(R.id.option_where)
        val categories = screen(main).findViewById<RecyclerView>(R.id.rv_where)
        // childCount counts the row views that are laid out, so it reaches 3 only once all three
        // categories are bound.
        waitUntil { categories.childCount == 3 }
        assertEquals(listOf("Coast and estuaries", "Islands", "Inland wetlands"), texts(categories))
        // Each category's image comes from the API server.
        waitUntil { views(categories).filterIsInstance<ImageView>().all { it.drawable != null } }

        tap(categories, "Coast and estuaries")
        waitUntil { destination(main) == R.id.whereToSeeZonesFragment }
        assertEquals("Coast and estuaries", main.binding.actionBar.title)
        val zones = screen(main)
        val tabs = zones.findViewById<TabLayout>(R.id.tabs)
        // The list sits inside a tab page and may not exist at first, so the safe call keeps the
        // wait polling until the list is there with both zones.
        waitUntil { tabs.tabCount == 2 && zones.findViewById<RecyclerView>(R.id.rv_results)?.childCount == 2 }
        assertEquals(listOf("List", "Map"), (0..1).map { tabs.getTabAt(it)!!.text.toString() })
        val list = zones.findViewById<RecyclerView>(R.id.rv_results)
        // Compared as a set, so the order of the zones is not part of the check.
        assertEquals(setOf("Ortigueira and Ladrido estuary", "Miño estuary"), texts(list).toSet())

        tap(list, "Miño estuary")
        waitUntil { destination(main) == R.id.zoneDetailFragment }
        // The zone, the origin section and the category id together tell the detail screen where
        // it was opened from.
        assertEquals("esteiro-do-mino", (arg(main, "zone") as Zone).zoneId)
        assertEquals("Where", arg(main, "from"))
        assertEquals("litoral", arg(main, "where_to_see_id"))
    }
}
