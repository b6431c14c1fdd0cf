// Stand-in: replaces the arqmob widget library (for this build).
package gal.xunta.arqmob.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorInt
import com.google.android.material.appbar.MaterialToolbar

/**
 * The app's toolbar: a MaterialToolbar whose background colour can be switched at run time.
 */
class AmToolbar : MaterialToolbar {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
        super(context, attrs, defStyleAttr)

    fun setToolbarBackgroundColor(@ColorInt color: Int) {
        setBackgroundColor(color)
    }

    /** Gives the title's text view the description a screen reader reads. */
    fun setTitleContentDescription(description: CharSequence) {
        (0 until childCount).map { getChildAt(it) }.filterIsInstance<TextView>()
            .firstOrNull { it.text == title }?.contentDescription = description
    }
}
