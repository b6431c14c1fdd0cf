// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import gal.xunta.arqmob.model.AmTutorialItem

/**
 * Shows tutorial pages one at a time. The page button moves to the next page; on the last page it
 * calls the listener given to [setOnCloseActionClickListener].
 */
class AmTutorialView : LinearLayout {

    private val image = ImageView(context)
    private val title = TextView(context)
    private val text = TextView(context)
    private val actionButton = Button(context)

    private var items: List<AmTutorialItem> = emptyList()
    private var current = 0
    private var closeListener: OnClickListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val padding = dp(16)
        setPadding(padding, padding, padding, padding)

        image.scaleType = ImageView.ScaleType.FIT_CENTER
        image.adjustViewBounds = true
        title.gravity = Gravity.CENTER
        title.setTypeface(title.typeface, Typeface.BOLD)
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        text.gravity = Gravity.CENTER
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)

        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f))
        addView(title, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(8)
        })
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(16)
        })

        actionButton.setOnClickListener { view ->
            if (current < items.size - 1) {
                showPage(current + 1)
            } else {
                closeListener?.onClick(view)
            }
        }
    }

    /**
     * Replaces the pages and shows the first one. [activity] supplies the drawables.
     */
    fun setItems(items: List<AmTutorialItem>, activity: Activity) {
        this.items = items.toList()
        showPage(0, activity)
    }

    fun setOnCloseActionClickListener(listener: OnClickListener?) {
        closeListener = listener
    }

    private fun showPage(index: Int, source: Context = context) {
        val item = items.getOrNull(index) ?: return
        current = index
        image.setImageDrawable(ContextCompat.getDrawable(source, item.drawableRes))
        title.text = item.title
        text.text = item.text
        actionButton.text = item.buttonLabel
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()
}
