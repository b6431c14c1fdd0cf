// Stand-in for android-maps-utils: Google Play services cannot run under Robolectric, so the real
// library, built on Google Maps, cannot either. cluster() (also run on camera idle) puts one marker
// per item on the map, without grouping; a click on such a marker goes to the item click listener.
package com.google.maps.android.clustering

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.google.maps.android.clustering.algo.Algorithm
import com.google.maps.android.collections.MarkerManager

class ClusterManager<T : ClusterItem>(
    context: Context?,
    private val map: GoogleMap,
    markerManager: MarkerManager = MarkerManager(map),
) : GoogleMap.OnCameraIdleListener, GoogleMap.OnMarkerClickListener {

    private val itemList = mutableListOf<T>()
    private val markers = mutableMapOf<Marker, T>()
    private var itemClickListener: OnClusterItemClickListener<T>? = null

    val algorithm: Algorithm<T> = object : Algorithm<T> {
        override val items: Collection<T> get() = itemList.toList()
    }

    fun addItem(item: T): Boolean = itemList.add(item)

    fun setAnimation(animate: Boolean) {
        // Nothing is animated here.
    }

    fun setOnClusterItemClickListener(listener: OnClusterItemClickListener<T>?) {
        itemClickListener = listener
    }

    /**
     * Runs at once on the calling thread; the real manager clusters in the background.
     */
    fun cluster() {
        markers.keys.forEach { it.remove() }
        markers.clear()
        itemList.forEach { markers[map.addMarker(it.position, it.title, it.snippet)] = it }
    }

    override fun onCameraIdle() = cluster()

    override fun onMarkerClick(marker: Marker): Boolean =
        markers[marker]?.let { itemClickListener?.onClusterItemClick(it) } ?: false

    fun interface OnClusterItemClickListener<T : ClusterItem> {
        fun onClusterItemClick(item: T): Boolean
    }
}
