/*
 * Reaches the Ortigueira zone detail from the best places list using the shared Screens helpers.
 * From there it follows two ways out: a species link in the body text and a tapped bird image.
 * Each opened screen is checked for its texts and a loaded image, and closing it returns to the
 * zone detail. imageShown counts only ImageViews that are not ImageButtons and have a drawable, so
 * a close button's icon does not count as the shown image.
 */
package gal.xunta.birding

import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gal.xunta.birding.Screens.destination
import gal.xunta.birding.Screens.screen
import gal.xunta.birding.Screens.tap
import gal.xunta.birding.Screens.texts
import gal.xunta.birding.Screens.views
import gal.xunta.birding.domain.Specie
import gal.xunta.birding.ui.MainActivity
import gal.xunta.birding.ui.species.SpecieViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class SpeciesImageTest {

    /** Zone detail of the Ortigueira estuary, opened from the best places list. */
    private fun zoneDetail(): MainActivity {
        val main = Screens.openSection(R.id.option_best)
        // Waits until both best-zone rows are laid out before tapping one of them.
        waitUntil { screen(main).findViewById<RecyclerView>(R.id.rv_results)?.childCount == 2 }
        tap(screen(main), "Ortigueira and Ladrido estuary")
        waitUntil { destination(main) == R.id.zoneDetailFragment }
        return main
    }

    private fun imageShown(main: MainActivity) =
        views(screen(main)).any { it is ImageView && it !is ImageButton && it.drawable != null }

    @Test
    fun speciesLinkShowsTheSpeciesAndCloseGoesBack() {
        val main = zoneDetail()
        val body = screen(main).findViewById<TextView>(R.id.tv_bird_body)
        waitUntil { body.text.contains("Grey Heron") }
        // The species name in the body is a ClickableSpan; the test finds the span covering
        // exactly Grey Heron and calls its onClick as a tap would.
        val text = body.text as Spanned
        text.getSpans(0, text.length, ClickableSpan::class.java)
            .first { text.substring(text.getSpanStart(it), text.getSpanEnd(it)) == "Grey Heron" }.onClick(body)
        waitUntil { destination(main) == R.id.specieFragment }
        // The species screen counts as loaded once both its common and scientific names show and
        // an image has a drawable.
        waitUntil { texts(screen(main)).containsAll(listOf("Grey Heron", "Ardea cinerea")) && imageShown(main) }

        screen(main).findViewById<TextView>(R.id.btn_close).performClick()
        waitUntil { destination(main) == R.id.zoneDetailFragment }

        // An image address with no "&" is kept whole.
        val link = "garza-real.png?size=large"
        assertEquals(link, SpecieViewModel(Specie(idSpecie = "x", image = link, commonName = null, scientificName = null)).image.value)
    }

    @Test
    fun birdImageOpensFullWithItsTitleAndCloseGoesBack() {
        val main = zoneDetail()
        val images = screen(main).findViewById<RecyclerView>(R.id.rv_images)
        // Waits for the image list to show the bird's title before tapping that row.
        waitUntil { texts(images).contains("Yellow-legged Gull") }
        tap(images, "Yellow-legged Gull")
        waitUntil { destination(main) == R.id.imageFragment }
        waitUntil { imageShown(main) }
        assertTrue(texts(screen(main)).contains("Yellow-legged Gull"))

        // The first ImageButton found on the full image screen is used as its close control.
        views(screen(main)).first { it is ImageButton }.performClick()
        waitUntil { destination(main) == R.id.zoneDetailFragment }
    }
}
