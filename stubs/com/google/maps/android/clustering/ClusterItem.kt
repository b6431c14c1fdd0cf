// Stand-in for android-maps-utils: Google Play services cannot run under Robolectric, so the real
// library, built on Google Maps, cannot either.
package com.google.maps.android.clustering

import com.google.android.gms.maps.model.LatLng

interface ClusterItem {
    val position: LatLng
    val title: String?
    val snippet: String?
    val zIndex: Float?
}
