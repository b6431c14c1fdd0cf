/*
 * Keeps app settings in the default SharedPreferences: the chosen language and the local data
 * update dates as Moshi JSON strings, the map type as an enum name, and a tutorial flag as a
 * boolean. Every member except getLanguage reaches the store through getSharedPreferences, so
 * BirdingApplication.appContext must be set before they run, while getLanguage uses the Context it
 * is given. Each setter finishes with apply(), and each getter returns a default when nothing is
 * stored under its key.
 */
package gal.xunta.birding.data.utils

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils

import androidx.preference.PreferenceManager

import com.squareup.moshi.Moshi

import gal.xunta.birding.BirdingApplication
import gal.xunta.birding.domain.DatesUpdate
import gal.xunta.birding.domain.utils.isAvailableLanguage
import gal.xunta.birding.ui.settings.MapType

import java.util.Locale

object PreferencesUtils {

    private const val KEY_LANGUAGE = "language"
    private const val KEY_MAP_TYPE = "map_type"
    private const val KEY_SHOW_TUTORIAL = "show_tutorial"
    private const val KEY_LOCAL_DATES = "local_dates"

    private fun getSharedPreferences(): SharedPreferences {
        // The !! throws if appContext is still null.
        return PreferenceManager.getDefaultSharedPreferences(BirdingApplication.appContext!!)
    }

    val localDatabaseUpdateDate: DatesUpdate get() {
        val sharedPref = getSharedPreferences()
        // This all-zero DatesUpdate is returned when no dates are stored or when parsing yields
        // null.
        val defaultDate = DatesUpdate(0, 0, 0, 0, 0, 0, 0, 0, 0)
        val json = sharedPref.getString(KEY_LOCAL_DATES, null)

        // isEmpty covers both a missing key, which reads as null, and an empty stored string.
        return if (TextUtils.isEmpty(json)) {
            defaultDate
        } else {
            val moshi = Moshi.Builder().build()
            val dateAdapter = moshi.adapter(DatesUpdate::class.java)
            // Needed for the compiler: TextUtils.isEmpty does not narrow json to non-null.
            if(json != null){
                dateAdapter.fromJson(json) ?: defaultDate
            }else{
                defaultDate
            }
        }
    }

    fun changeLocalDatabaseUpdateDate(datesUpdate: DatesUpdate?) {
        val editor = getSharedPreferences().edit()
        // Passing null clears the key, so the next read of localDatabaseUpdateDate returns the
        // all-zero default.
        if (datesUpdate == null) {
            editor.remove(KEY_LOCAL_DATES)
        } else {
            val moshi = Moshi.Builder().build()
            val dateAdapter = moshi.adapter(DatesUpdate::class.java)
            val json = dateAdapter.toJson(datesUpdate)
            editor.putString(KEY_LOCAL_DATES, json)
        }
        // apply() updates the in-memory values at once and writes to disk later, so a read right
        // after this sees the new dates.
        editor.apply()
    }

    fun saveLanguage(language: Language?) {
        val editor = getSharedPreferences().edit()
        // Passing null clears the key, so getLanguage falls back to the device locale again.
        if (language == null) {
            editor.remove(KEY_LANGUAGE)
        } else {
            val moshi = Moshi.Builder().build()
            val langAdapter = moshi.adapter(Language::class.java)
            val json = langAdapter.toJson(language)
            editor.putString(KEY_LANGUAGE, json)
        }
        editor.apply()
    }

    fun getLanguage(context: Context): Language {
        // Reads through the given context, so this call does not depend on
        // BirdingApplication.appContext.
        val sharedPref = PreferenceManager.getDefaultSharedPreferences(context)
        var json = sharedPref.getString(KEY_LANGUAGE, null)
        var language: Language? = null

        if (!TextUtils.isEmpty(json)) {
            val moshi = Moshi.Builder().build()
            val langAdapter = moshi.adapter(Language::class.java)
            // A stored language always takes precedence over the device locale.
            language = langAdapter.fromJson(json)
        }

        // The fallback picked below is never saved, so every call repeats this choice until
        // saveLanguage stores a language.
        if (language == null) {
            // Get the system language to translate the strings into that language.
            val systemLanguage = Locale.getDefault().language
            // If the system language is available, it is chosen as the language.
            language = systemLanguage.isAvailableLanguage() ?:
                    // If the system language is not available, Spanish is chosen.
                    Language("es", "Español", "es_ES")
        }
        return language
    }

    fun saveMapType(mapType: MapType) {
        val editor = getSharedPreferences().edit()
        // Stores the enum constant's name, which is the string getMapType compares against.
        editor.putString(KEY_MAP_TYPE, mapType.name)
        editor.apply()
    }

    fun getMapType(): MapType {
        val sharedPref = getSharedPreferences()
        // Only the names Standard and Satellite are matched. Any other stored string, or none at
        // all, gives Standard.
        return sharedPref.getString(KEY_MAP_TYPE, null)?.let {
            when (it) {
                MapType.Standard.name -> MapType.Standard
                MapType.Satellite.name -> MapType.Satellite
                else -> MapType.Standard
            }
        } ?: MapType.Standard
    }

    fun saveShowTutorial(show: Boolean) {
        val editor = getSharedPreferences().edit()
        editor.putBoolean(KEY_SHOW_TUTORIAL, show)
        editor.apply()
    }

    val showTutorial: Boolean get() {
        val sharedPref = getSharedPreferences()
        // Defaults to true, so the tutorial keeps showing until saveShowTutorial(false) has been
        // stored.
        return sharedPref.getBoolean(KEY_SHOW_TUTORIAL, true)
    }

}
