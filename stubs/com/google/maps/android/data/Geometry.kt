// Stand-in for android-maps-utils data geometries: Google Play services cannot run under
// Robolectric, so the real library, built on Google Maps, cannot either.
package com.google.maps.android.data

import com.google.android.gms.maps.model.LatLng

interface Geometry<T> {
    val geometryType: String
    val geometryObject: T
}

open class LineString(override val geometryObject: List<LatLng>) : Geometry<List<LatLng>> {
    override val geometryType: String get() = "LineString"
}
