package gal.xunta.birding.ui.common

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.util.DisplayMetrics
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.R
import gal.xunta.birding.data.utils.PreferencesUtils
import gal.xunta.birding.domain.LoadingState
import gal.xunta.birding.ui.settings.MapType

val Fragment.app: BirdingApplication
    get() = requireActivity().application as BirdingApplication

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

/**
 * Adds a small style sheet to the page already loaded in the web view.
 */
fun injectCSS(webView: WebView) {
    webView.evaluateJavascript(
        "(function() { var style = document.createElement('style');" +
                " style.innerHTML = 'body { background-color: transparent; } a { color: #487F75; }';" +
                " document.head.appendChild(style); })()", null
    )
}

fun Int.convertPixelsToDp(activity: Context): Float {
    // Divides by the density scale, for example 300 px at 480 dpi gives 300 / (480/160) = 100 dp.
    return this / (activity.resources.displayMetrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT.toFloat())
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

fun Fragment.openUrl(url: String) {
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
}

fun Fragment.share(text: String, title: String?) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }
    startActivity(Intent.createChooser(intent, title))
}

/**
 * Opens the store page of the package, in the store app if there is one, else in the browser.
 */
fun openGooglePlayApp(fragment: Fragment, packageName: String) {
    try {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
    } catch (e: ActivityNotFoundException) {
        fragment.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
        )
    }
}

fun Fragment.navigateMapsDirections(latLng: LatLng) {
    val uri = Uri.parse(
        "https://www.google.com/maps/dir/?api=1&destination=${latLng.latitude},${latLng.longitude}"
    )
    startActivity(Intent(Intent.ACTION_VIEW, uri))
}

/**
 * Applies the map type chosen in the settings.
 */
fun GoogleMap.loadMapStyle(context: Context) {
    mapType = when (PreferencesUtils.getMapType()) {
        MapType.Standard -> GoogleMap.MAP_TYPE_NORMAL
        MapType.Satellite -> GoogleMap.MAP_TYPE_SATELLITE
    }
}

/**
 * 0.0 is the value of a coordinate that was never set; NaN is what a centroid of no points gives.
 */
fun Double.isNaNOrNotInitialized(): Boolean = isNaN() || this == 0.0

/**
 * The message shown while a sync step runs, on the main screen and on the splash screen.
 */
fun Context.getLoadingMessage(loadingState: LoadingState): String = when (loadingState) {
    LoadingState.DATES -> getString(R.string.getting_dates)
    LoadingState.SPECIES -> getString(R.string.getting_species)
    LoadingState.WHEN_TO_SEE -> getString(R.string.getting_when_to_see)
    LoadingState.WHERE_TO_SEE -> getString(R.string.getting_where_to_see)
    LoadingState.ZONES -> getString(R.string.getting_zones)
    LoadingState.BEST_ZONES -> getString(R.string.getting_best_zones)
    LoadingState.SIGHTINGS -> getString(R.string.getting_sightings)
    // FINISH clears the message instead of showing a step name.
    LoadingState.FINISH -> ""
}
