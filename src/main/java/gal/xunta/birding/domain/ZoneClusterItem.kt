package gal.xunta.birding.domain

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

/**
 * A zone shown as a marker on the zone map; the zone travels with it so a marker tap can report
 * which zone was chosen.
 */
class ZoneClusterItem(
    latitude: Double,
    longitude: Double,
    override val title: String?,
    override val snippet: String?,
    val zone: Zone
) : ClusterItem {

    override val position: LatLng = LatLng(latitude, longitude)

    override val zIndex: Float? = null
}
