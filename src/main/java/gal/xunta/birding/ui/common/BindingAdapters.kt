package gal.xunta.birding.ui.common

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter

/**
 * A null value counts as false, so the view is hidden and takes no layout space rather than
 * staying invisible.
 */
@BindingAdapter("visible")
fun View.setVisible(visible: Boolean?) {
    this.visibility =
        if (visible == true) View.VISIBLE
        else View.GONE
}

@BindingAdapter("url")
fun ImageView.bindUrl(url: String?) {
    // A null url leaves the image unchanged instead of clearing it.
    url?.let { loadUrl(this, url) }
}

@BindingAdapter("data_web")
fun WebView.loadData(data: String?) {
    data?.let {
        loadDataWithBaseURL(
                null,
                "<html><head>" +
                        "<style type=\"text/css\">" +
                        "@font-face {font-family:MyFont;src: url(\"file:///android_asset/fonts/raleway_regular.ttf\")}" +
                        "body {font-family: MyFont;}" +
                        "a {color:#487F75;}" +
                        "</style></head>" +
                        "<body>${it}</body></html>",
                "text/html; charset=UTF-8", "UTF-8", null
        )
    }
}

@BindingAdapter("data_web_text")
fun TextView.loadData(data: String?) {
    data?.let {
        // The HTML is converted to spans first so that each URLSpan can be found and rewrapped.
        val text: Spanned = HtmlCompat.fromHtml("<html><body>$it</body></html>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(text)
        for (span in builder.getSpans(0, text.length, URLSpan::class.java)) {
            // The click callback is empty, so the rewrapped links do nothing extra beyond what
            // makeLinkClickable sets up.
            makeLinkClickable(builder, span) {

            }
        }
        this.text = builder
        // Without LinkMovementMethod the spans render but taps on them are ignored.
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}
