/*
 * Checks the sightings list: after the first sync the section shows 5 rows, one of which holds the
 * species, formatted date, municipality, observers and source. It also checks that a row holder
 * rebound to a sighting with no date clears the date. texts collects every TextView's text under a
 * view depth first, hidden ones included.
 */
package gal.xunta.birding

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.FrameLayout
import gal.xunta.birding.domain.Sighting
import gal.xunta.birding.ui.sightings.SightingsFragment
import gal.xunta.birding.ui.sightings.SightingsRecyclerAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SightingsTest {

    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    @Test
    fun syncedSightingsAreListedWithDateMunicipalityObserversSpeciesAndSource() {
        val main = openMain()
        main.binding.appNavigation.selectedItemId = R.id.option_sightings
        idleMain()
        val list = (main.shown as SightingsFragment).binding.rvSightings
        val first = listOf("Ostreiro", "11 Jan 2025", "Ortigueira", "Uxía Pena, Brais Lema", "Rede de observadores")
        // Rows are matched by content rather than by position, since only the presence of that row
        // is checked.
        waitUntil { (0 until list.childCount).any { texts(list.getChildAt(it)).containsAll(first) } }
        assertEquals(5, list.adapter!!.itemCount)
    }

    @Test
    fun aRowReusedForASightingWithoutDateShowsNoDate() {
        val adapter = SightingsRecyclerAdapter()
        val dated = Sighting(sightingId = "a", municipality = "Vigo", date = 1736586000000, observers = null,
            source = null, detail = null, specie = "Ostreiro")
        // The second sighting differs only in id and a null date, so any date shown on it must be
        // left over from binding the first.
        adapter.sightings = listOf(dated, dated.copy(sightingId = "b", date = null))
        val row = adapter.onCreateViewHolder(FrameLayout(theApp), 0)
        adapter.onBindViewHolder(row, 0)
        // The same holder is bound to the dated sighting and then to the undated one;
        // executePendingBindings applies the pending data binding before the texts are read.
        adapter.onBindViewHolder(row, 1)
        row.binding.executePendingBindings()
        // The second text is the date slot, which must now be empty.
        assertEquals(listOf("Ostreiro", "", "Vigo"), texts(row.itemView).take(3))
    }
}
