/*
 * Binding adapters and view helpers for showing images and HTML. Layout attributes route to the
 * adapters: "visible" sets visibility, "url" hands off to loadUrl, which loads through Glide, and
 * the two loadData overloads render an HTML fragment in a WebView or a TextView. The TextView
 * paths parse HTML into spans and pass each URLSpan to makeLinkClickable, which swaps it for a
 * ClickableSpan over the same range. LinkMovementMethod is then set so that taps reach those
 * spans. Each adapter ignores a null value and leaves the view as it was.
 */
package gal.xunta.birding.ui.common

import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

@BindingAdapter("visible")
fun View.setVisible(visible: Boolean?) {
    // Null counts as false, so an unbound value hides the view and frees its layout space (GONE,
    // not INVISIBLE).
    this.visibility =
        if (visible == true) View.VISIBLE
        else View.GONE
}

@BindingAdapter("url")
fun ImageView.bindUrl(url: String?) {
    url?.let { loadUrl(url) }
}

@BindingAdapter("data_web")
fun WebView.loadData(data: String?) {
    data?.let {
        // Wraps the fragment in a full page whose inline style sets the font and link colour, so
        // callers pass only body markup.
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
        val text: Spanned = HtmlCompat.fromHtml("<html><body>$it</body></html>", HtmlCompat.FROM_HTML_MODE_LEGACY)
        val builder = SpannableStringBuilder(text)
        for (span in builder.getSpans(0, text.length, URLSpan::class.java)) {
            // The action is empty, so each link loses its URL and a tap on it runs nothing.
            makeLinkClickable(builder, span) {

            }
        }
        this.text = builder
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}

/**
 * Loads the image at url into this view; onLoaded runs once the load ends, whether it succeeded or
 * failed.
 */
fun ImageView.loadUrl(url: String?, onLoaded: () -> Unit = {}) {
    Glide.with(this).load(url).listener(object : RequestListener<Drawable> {
        override fun onLoadFailed(
            e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean
        ): Boolean {
            onLoaded()
            // Returning false lets Glide put the error drawable into the view as usual.
            return false
        }

        override fun onResourceReady(
            resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource,
            isFirstResource: Boolean
        ): Boolean {
            onLoaded()
            return false
        }
    }).into(this)
}

/**
 * Puts a ClickableSpan that calls action over the text of span, in place of span.
 */
fun makeLinkClickable(builder: SpannableStringBuilder, span: URLSpan, action: () -> Unit) {
    val clickable = object : ClickableSpan() {
        override fun onClick(widget: View) {
            action()
        }
    }
    // The new span has to be set before removeSpan, because getSpanStart and getSpanEnd return -1
    // for a span that is no longer attached. Copying the flags keeps the old span's inclusive or
    // exclusive edges.
    builder.setSpan(clickable, builder.getSpanStart(span), builder.getSpanEnd(span), builder.getSpanFlags(span))
    builder.removeSpan(span)
}

/**
 * Shows the HTML text with working links. A link to a species page (".../especies/<id>") calls
 * gotoSpecie with the species id; other links open in the browser.
 */
fun TextView.loadHtmlData(text: String?, gotoSpecie: (String) -> Unit) {
    text?.let {
        val builder = SpannableStringBuilder(HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY))
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            // For ".../especies/123/", substringAfter gives "123/" and trimEnd gives "123". A URL
            // without "/especies/" gives "" and keeps its URLSpan.
            val specieId = span.url.substringAfter("/especies/", "").trimEnd('/')
            if (specieId.isNotEmpty()) {
                makeLinkClickable(builder, span) { gotoSpecie(specieId) }
            }
        }
        this.text = builder
        this.movementMethod = LinkMovementMethod.getInstance()
    }
}
