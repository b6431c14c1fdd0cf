/*
 * Bundle keys for the zone id and name sent with zone events.
 */
package gal.xunta.birding.common.firebaseanalytics

object AnalyticsParams {
    const val zoneId = "zoneId"
    const val zoneName = "zoneName"
}
