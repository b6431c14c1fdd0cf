// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.model

import androidx.annotation.DrawableRes

/**
 * One tutorial page: an image, a title, a text and the label of the button that leaves the page.
 */
data class AmTutorialItem(
    @DrawableRes val drawableRes: Int,
    val title: String,
    val text: String,
    val buttonLabel: String
)
