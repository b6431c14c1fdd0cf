// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import gal.xunta.birding.R

/**
 * Error screen with a message and a retry button; the button calls the listener given to
 * [setOnActionClickListener]. The texts come from the app's string resources, in its language.
 */
class AmErrorView : LinearLayout {

    private val message = TextView(context)
    private val actionButton = Button(context)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        val padding = (16 * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)

        message.gravity = Gravity.CENTER
        message.setText(R.string.error_message)
        actionButton.setText(R.string.retry)

        addView(message, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(actionButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setOnActionClickListener(listener: OnClickListener?) {
        actionButton.setOnClickListener(listener)
    }
}
