/*
 * Checks the when-to-see section against the API replacement's own JSON. The current month's zones
 * and intro text show, and only that month is highlighted. Picking the month six ahead replaces
 * both the zones and the highlight. Tapping a zone opens its detail with the When origin. A second
 * test covers the month index helpers. entry reads the stub file on each call and asserts the
 * month's start date, so the JSON's month order is checked wherever it is used.
 */
package gal.xunta.birding

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.Screens.arg
import gal.xunta.birding.Screens.destination
import gal.xunta.birding.Screens.screen
import gal.xunta.birding.Screens.tap
import gal.xunta.birding.Screens.texts
import gal.xunta.birding.domain.Zone
import gal.xunta.birding.domain.utils.getShortMonthName
import gal.xunta.birding.domain.utils.getWhenToSeeStartingDate
import java.io.File
import java.util.Calendar
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WhenToSeeTest {

    /** The month's when-to-see entry as the API replacement serves it. */
    private fun entry(month: Int) = JSONObject(File("stubs/birdingserver/data/en_US/when-to-see.json").readText())
        .getJSONArray("candoVerAves").getJSONObject(month).also { assertEquals("01/%02d".format(month + 1), it.getString("dataInicio")) }

    /**
     * Names of the zones listed for that month, as a set, since their order on screen is not
     * checked.
     */
    private fun zoneNames(month: Int) = entry(month).getJSONArray("zonas").let { z -> (0 until z.length()).map { z.getJSONObject(it).getString("nome") }.toSet() }

    @Test
    fun currentMonthShowsItsRecommendedZonesAndAZoneOpensItsDetail() {
        val month = Calendar.getInstance()[Calendar.MONTH]
        val main = Screens.openSection(R.id.option_when)
        val view = screen(main)
        val months = view.findViewById<RecyclerView>(R.id.month_selector)
        val zones = view.findViewById<RecyclerView>(R.id.rv_zones)
        waitUntil { texts(zones).toSet() == zoneNames(month) }
        // The intro text is compared without its surrounding p tags and with whitespace trimmed.
        val text = entry(month).getString("entrada").removePrefix("<p>").removeSuffix("</p>")
        assertTrue(texts(view).any { it.trim() == text })
        // Scrolls the month strip to m and waits for its holder, since a RecyclerView only has
        // holders for rows it has laid out.
        fun month(m: Int) = months.run {
            scrollToPosition(m)
            waitUntil { findViewHolderForAdapterPosition(m) != null }
            findViewHolderForAdapterPosition(m)!!.itemView
        }
        val selected = theApp.getColor(R.color.selectedMonthColor)
        // Scans all 12 months and keeps those whose card uses the selected color.
        fun highlighted() = (0..11).filter { month(it).findViewById<CardView>(R.id.month_card).cardBackgroundColor.defaultColor == selected }
        assertEquals(listOf(month), highlighted())

        // (month + 6) % 12 always differs from month; for example, 10 gives 4.
        val other = (month + 6) % 12
        month(other).performClick()
        waitUntil { texts(zones).toSet() == zoneNames(other) }
        assertEquals(listOf(other), highlighted())

        val zone = texts(zones).first()
        tap(zones, zone)
        waitUntil { destination(main) == R.id.zoneDetailFragment }
        assertEquals(zone, (arg(main, "zone") as Zone).name)
        // The origin argument marks that the detail was reached from when to see.
        assertEquals("When", arg(main, "from"))
    }

    @Test
    fun monthIndexGivesTwoDigitStartDatesAndShortNamesOnlyForTwelveMonths() {
        // The index is zero-based: 0 gives 01/01, 8 gives 01/09 and 11 gives 01/12, always with
        // two digits.
        assertEquals(listOf("01/01", "01/09", "01/10", "01/12"), listOf(0, 8, 9, 11).map { it.getWhenToSeeStartingDate() })
        // names[i] holds the name for month i - 1: argument 0 gives January and 11 December, while
        // -1 and 12 are out of range and give an empty string.
        val names = (-1..12).map { getShortMonthName(it, theApp) }
        assertEquals(theApp.getString(R.string.january), names[1])
        assertEquals(theApp.getString(R.string.december), names[12])
        assertEquals(12, names.subList(1, 13).filter { it.isNotEmpty() }.toSet().size)
        assertEquals(listOf("", ""), listOf(names.first(), names.last()))
    }
}
