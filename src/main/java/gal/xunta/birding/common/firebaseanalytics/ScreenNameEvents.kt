/*
 * Event names that AnalyticsEvents passes to Firebase Analytics logEvent, one for each tracked
 * screen.
 */
package gal.xunta.birding.common.firebaseanalytics

object ScreenNameEvents {
    const val accessWhenView = "ACCESS_WHEN_VIEW"
    const val accessWhereView = "ACCESS_WHERE_VIEW"
    const val accessBestView = "ACCESS_BEST_VIEW"
    const val accessZoneDetailView = "ACCESS_ZONE_DETAIL_VIEW"
    const val accessSightingsView = "ACCESS_sightings_VIEW"
}
