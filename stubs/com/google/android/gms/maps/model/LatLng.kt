// Stand-in for Google Maps model classes (play-services-maps): Google Play services cannot run
// under Robolectric. Plain value holders; bounds do not handle the antimeridian.
package com.google.android.gms.maps.model

import android.view.View
import android.view.ViewGroup

/**
 * Unlike the Maps LatLng, latitude is not clamped and longitude is not wrapped here.
 */
data class LatLng(val latitude: Double, val longitude: Double)

/**
 * The Maps class throws when the southwest latitude exceeds the northeast one, but this stub
 * accepts it.
 */
data class LatLngBounds(val southwest: LatLng, val northeast: LatLng) {

    val center: LatLng
        get() = LatLng(
            (southwest.latitude + northeast.latitude) / 2,
            (southwest.longitude + northeast.longitude) / 2
        )

    fun contains(point: LatLng): Boolean =
        point.latitude in southwest.latitude..northeast.latitude &&
            point.longitude in southwest.longitude..northeast.longitude

    class Builder {
        private val points = mutableListOf<LatLng>()

        fun include(point: LatLng): Builder = apply { points.add(point) }

        fun build(): LatLngBounds {
            check(points.isNotEmpty()) { "no included points" }
            return LatLngBounds(
                LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }),
                LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude })
            )
        }
    }
}

data class CameraPosition(val target: LatLng, val zoom: Float)

class VisibleRegion(@JvmField val latLngBounds: LatLngBounds)

class Marker internal constructor(val position: LatLng, val title: String?, val snippet: String?) {
    internal var view: View? = null

    fun remove() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}

class Polyline internal constructor(val points: List<LatLng>) {
    internal var view: View? = null

    fun remove() {
        view?.let { (it.parent as? ViewGroup)?.removeView(it) }
        view = null
    }
}
