package gal.xunta.birding.ui.common

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.DisplayMetrics
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

fun initWebView(webView: WebView) {
    webView.settings.javaScriptEnabled = true
    webView.settings.defaultFontSize = 17
    webView.webViewClient = object : WebViewClient() {
        // CSS is injected after every page load, since each new page drops styles added to the
        // previous one.
        override fun onPageFinished(view: WebView, url: String) {
            injectCSS(webView)
            super.onPageFinished(view, url)
        }
    }
    webView.setBackgroundColor(Color.TRANSPARENT)
}

fun convertPixelsToDp(px: Int, context: Context): Float {
    // Divides by the density scale, for example 300 px at 480 dpi gives 300 / (480/160) = 100 dp.
    return px / (context.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
}

fun Fragment.openTourismApp(lat: String, lon: String) {
    Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        // Targets one fixed activity; if that app is not installed, startActivity throws
        // ActivityNotFoundException.
        setClassName("es.xunta.turismodegalicia", "es.xunta.turismodegalicia.activities.MainActivity")
        // Coordinates are sent as plain text "lat,lon" with no space.
        putExtra(Intent.EXTRA_TEXT, "$lat,$lon")
        startActivity(this)
    }
}
