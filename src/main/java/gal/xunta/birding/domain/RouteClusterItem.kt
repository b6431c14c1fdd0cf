package gal.xunta.birding.domain

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A route shown as a marker on the routes map; the route travels with it so a marker tap can
 * report which route was chosen.
 */
class RouteClusterItem(
    latitude: Double,
    longitude: Double,
    override val title: String?,
    override val snippet: String?,
    val route: Route
) : ClusterItem {

    /**
     * Built once; latitude and longitude aren't kept.
     */
    override val position: LatLng = LatLng(latitude, longitude)

    /**
     * Null leaves stacking to the library default.
     */
    override val zIndex: Float? = null
}
