// Stand-in for android-maps-utils: Google Play services cannot run under Robolectric, so the real
// library, built on Google Maps, cannot either.
package com.google.maps.android.clustering.algo

import com.google.maps.android.clustering.ClusterItem

interface Algorithm<T : ClusterItem> {
    val items: Collection<T>
}
