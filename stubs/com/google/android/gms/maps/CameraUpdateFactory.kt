// Stand-in for Google Maps (play-services-maps): Google Play services cannot run under Robolectric,
// where the real CameraUpdateFactory is not initialized. A CameraUpdate only carries its values.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds

class CameraUpdate internal constructor(
    internal val target: LatLng?,
    internal val zoom: Float,
    internal val bounds: LatLngBounds?,
)

object CameraUpdateFactory {
    /**
     * Padding is ignored, unlike the real factory.
     */
    @JvmStatic
    fun newLatLngBounds(bounds: LatLngBounds, padding: Int): CameraUpdate =
        CameraUpdate(null, 0f, bounds)

    @JvmStatic
    fun newLatLngZoom(latLng: LatLng, zoom: Float): CameraUpdate =
        CameraUpdate(latLng, zoom, null)
}
