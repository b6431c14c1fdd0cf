/*
 * Logs screen-access events to Firebase Analytics. Each public method names one event from
 * ScreenNameEvents, and the zone views also attach the zone id and name under AnalyticsParams
 * keys. Every method goes through send, which turns the parameter map into a Bundle and logs
 * nothing when the context is null.
 */
package gal.xunta.birding.common.firebaseanalytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsEvents {

    /**
     * Only String, Int, Boolean and Long values are copied into the bundle, and values of any
     * other type are skipped. With no parameters, the event is logged with an empty bundle.
     */
    private fun send(context: Context?, screenName: String, parameters: Map<String, Any>? = null) {
        context?.let {
            val bundle = Bundle()
            parameters?.let { map ->
                for ((key, value) in map) {
                    when (value) {
                        is String -> bundle.putString(key, value)
                        is Int -> bundle.putInt(key, value)
                        is Boolean -> bundle.putBoolean(key, value)
                        is Long -> bundle.putLong(key, value)
                    }
                }
            }
            FirebaseAnalytics.getInstance(it).logEvent(screenName, bundle)
        }
    }

    fun sendAccessWhenView(context: Context?) {
        send(context, ScreenNameEvents.accessWhenView)
    }

    fun sendAccessWhereView(context: Context?) {
        send(context, ScreenNameEvents.accessWhereView)
    }

    fun sendAccessBestView(context: Context?) {
        send(context, ScreenNameEvents.accessBestView)
    }

    /**
     * Logs the same event as the no-argument overload, with the zone id and name added.
     */
    fun sendAccessBestView(context: Context?, id: String, name: String) {
        send(
            context,
            ScreenNameEvents.accessBestView,
            mapOf(AnalyticsParams.zoneId to id, AnalyticsParams.zoneName to name)
        )
    }

    fun sendAccessZoneDetailView(context: Context?, id: String, name: String) {
        send(
            context,
            ScreenNameEvents.accessZoneDetailView,
            mapOf(AnalyticsParams.zoneId to id, AnalyticsParams.zoneName to name)
        )
    }

    fun sendAccessSightingsView(context: Context?) {
        send(context, ScreenNameEvents.accessSightingsView)
    }
}
