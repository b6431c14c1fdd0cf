/*
 * Small helpers for month labels, the app's language list and locale, and the average of map
 * coordinates. The language helpers read the saved choice from preferences and change the
 * context's resources in place.
 */
package gal.xunta.birding.domain.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import com.google.android.gms.maps.model.LatLng
import gal.xunta.birding.R
import gal.xunta.birding.data.utils.Language
import gal.xunta.birding.data.utils.PreferencesUtils
import java.util.Locale

/**
 * Months are zero-based: 0 gives the January string, 11 December, and any other value an empty
 * string.
 */
fun getShortMonthName(month: Int, context: Context): String {
    return when (month) {
        0 -> context.getString(R.string.january)
        1 -> context.getString(R.string.february)
        2 -> context.getString(R.string.march)
        3 -> context.getString(R.string.april)
        4 -> context.getString(R.string.may)
        5 -> context.getString(R.string.june)
        6 -> context.getString(R.string.july)
        7 -> context.getString(R.string.august)
        8 -> context.getString(R.string.september)
        9 -> context.getString(R.string.october)
        10 -> context.getString(R.string.november)
        11 -> context.getString(R.string.december)
        else -> ""
    }
}

/**
 * Turns a zero-based month into a day-first date on the first of the month with a two-digit month:
 * 2 gives "01/03", 10 gives "01/11".
 */
fun Int.getWhenToSeeStartingDate(): String {
    return if (this < 9) "01/0${this+1}" else "01/${this+1}"
}

@Suppress("DEPRECATION")
fun Context.setConfiguredLanguage() {
    val resources: Resources = this.resources
    val configuration: Configuration = resources.configuration
    val savedLanguage = PreferencesUtils.getLanguage(this)

    val locale: Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.locales.get(0)
    } else {
        configuration.locale
    }

    // Nothing changes when the first locale of the current configuration already has the saved
    // language.
    if (savedLanguage.code != locale.language) {
        val newLocale = Locale(savedLanguage.code)
        configuration.setLocale(newLocale)
        Locale.setDefault(newLocale)
        createConfigurationContext(configuration)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}

fun getAvailableLanguages(): List<Language> {
    return arrayListOf(
        Language("es", "Español", "es_ES"),
        Language("gl", "Galego", "gl_ES"),
        Language("en", "English", "en_US")
    )
}

/**
 * Returns the first available language whose code equals the lowercased receiver, or null when
 * none does.
 */
fun String.isAvailableLanguage(): Language? {
    val languages = getAvailableLanguages()
    languages.forEach { lang ->
        if (this.lowercase() == lang.code) {
            return lang
        }
    }
    return null
}

/**
 * Takes the plain mean of latitudes and of longitudes: (0, 10) and (2, 20) give (1, 15). An empty
 * list divides zero by zero and gives NaN for both.
 */
fun List<LatLng>.computeCentroid(): LatLng {
    var lat = 0.0
    var lng = 0.0

    val size = this.size
    for (point in this) {
        lat += point.latitude
        lng += point.longitude
    }
    lat /= size
    lng /= size

    return LatLng(lat, lng)
}
