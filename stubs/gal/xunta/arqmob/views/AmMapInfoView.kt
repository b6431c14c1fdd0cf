// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide

/**
 * Map info card: an image loaded from a URL, a title and optional species and routes lines.
 * [scaleType] applies to the inner image.
 */
class AmMapInfoView : CardView {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val species = TextView(context)
    private val routes = TextView(context)

    var scaleType: ImageView.ScaleType
        get() = image.scaleType
        set(value) {
            image.scaleType = value
        }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        val texts = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = dp(12)
            setPadding(padding, padding, padding, padding)
        }

        image.scaleType = ImageView.ScaleType.CENTER_CROP
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        species.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        routes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

        texts.addView(title)
        texts.addView(species)
        texts.addView(routes)
        row.addView(image, LinearLayout.LayoutParams(dp(96), dp(96)))
        row.addView(
            texts,
            LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        )
        addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Fills the card; blank species or routes lines are hidden.
     */
    fun setInfo(imageUrl: String?, title: String?, species: String?, routes: String?) {
        Glide.with(image).load(imageUrl).into(image)
        this.title.text = title.orEmpty()
        setLine(this.species, species)
        setLine(this.routes, routes)
    }

    private fun setLine(view: TextView, value: String?) {
        view.text = value.orEmpty()
        view.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
