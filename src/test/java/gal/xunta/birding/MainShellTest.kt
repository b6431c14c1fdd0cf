/*
 * Checks the main screen's shell after the first sync: the bottom bar lists the five sections in
 * order, the action bar shows the start title, and each start card opens its section. For every
 * card, both the destination and the bar's selected item must be the section, and Back must return
 * the bar to the start item.
 */
package gal.xunta.birding

import android.view.View
import android.view.ViewGroup
import gal.xunta.birding.ui.start.StartFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainShellTest {

    @Test
    fun startCardsOpenTheFourSectionsAndTheBottomNavigationFollows() {
        val main = openMain()
        val bar = main.binding.appNavigation
        val titles = listOf(R.string.start_fragment_title, R.string.when_fragment_title, R.string.where_fragment_title,
            R.string.best_fragment_title, R.string.sightings_fragment_title)
        assertEquals(titles.map { main.getString(it) }, (0 until bar.menu.size()).map { bar.menu.getItem(it).title.toString() })
        assertEquals(View.VISIBLE, main.binding.actionBar.visibility)
        assertEquals(main.getString(R.string.start_fragment_title), main.binding.actionBar.title)

        val sections = listOf(R.id.option_when, R.id.option_where, R.id.option_best, R.id.option_sightings)
        sections.forEachIndexed { card, section ->
            val start = main.shown as StartFragment
            (start.requireView() as ViewGroup).getChildAt(card).performClick()
            idleMain()
            assertEquals(section, main.nav.currentDestination?.id)
            assertEquals(section, bar.selectedItemId)
            main.onBackPressedDispatcher.onBackPressed()
            idleMain()
            assertEquals(R.id.option_start, bar.selectedItemId)
        }
    }
}
