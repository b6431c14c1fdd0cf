// Stand-in for Google Maps (play-services-maps): Google Play services cannot run under Robolectric,
// so this plain map keeps what the app sets (camera, map type, listeners) and draws nothing.
// Markers and polylines are empty child views of the map's view, each with the Marker or Polyline as
// its tag; a click on a marker view goes to the marker click listener, a click on the map's view
// goes to the map click listener with the camera target.
package com.google.android.gms.maps

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.VisibleRegion
import kotlin.math.log2
import kotlin.math.pow

class GoogleMap internal constructor(private val view: ViewGroup) {

    private val handler = Handler(Looper.getMainLooper())
    private var mapClickListener: OnMapClickListener? = null
    private var markerClickListener: OnMarkerClickListener? = null
    private var cameraIdleListener: OnCameraIdleListener? = null
    private var visibleBounds: LatLngBounds? = null

    val uiSettings = UiSettings()
    var mapType: Int = MAP_TYPE_NORMAL
    /**
     * Set with no permission check; the real map throws SecurityException without location
     * permission.
     */
    var isMyLocationEnabled: Boolean = false
    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    /** The region shown: the last bounds applied, or a span around the target given by the zoom. */
    val projection: Projection
        get() {
            val target = cameraPosition.target
            val halfLat = 90.0 / 2.0.pow(cameraPosition.zoom.toDouble())
            val halfLng = 180.0 / 2.0.pow(cameraPosition.zoom.toDouble())
            return Projection(VisibleRegion(visibleBounds ?: LatLngBounds(
                LatLng(target.latitude - halfLat, target.longitude - halfLng),
                LatLng(target.latitude + halfLat, target.longitude + halfLng)
            )))
        }

    init {
        view.setOnClickListener { mapClickListener?.onMapClick(cameraPosition.target) }
    }

    /**
     * Bounds apply here before layout; the real map throws when its view has no size yet.
     */
    fun moveCamera(update: CameraUpdate) {
        val bounds = update.bounds
        if (bounds != null) {
            val latSpan = bounds.northeast.latitude - bounds.southwest.latitude
            val lngSpan = bounds.northeast.longitude - bounds.southwest.longitude
            val zoom = minOf(log2(360.0 / lngSpan), log2(180.0 / latSpan)).coerceIn(0.0, 21.0)
            cameraPosition = CameraPosition(bounds.center, zoom.toFloat())
        } else {
            cameraPosition = CameraPosition(update.target!!, update.zoom)
        }
        visibleBounds = bounds
        // As on a device, the camera idle event follows the move.
        handler.post { cameraIdleListener?.onCameraIdle() }
    }

    fun clear() {
        view.removeAllViews()
    }

    /**
     * Fires after layout alone; the real map also waits for its tiles to render.
     */
    fun setOnMapLoadedCallback(callback: OnMapLoadedCallback?) {
        if (callback == null) return
        if (view.isLaidOut) {
            handler.post { callback.onMapLoaded() }
        } else {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int
                ) {
                    v.removeOnLayoutChangeListener(this)
                    handler.post { callback.onMapLoaded() }
                }
            })
        }
    }

    fun setOnMapClickListener(listener: OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        markerClickListener = listener
    }

    fun setOnCameraIdleListener(listener: OnCameraIdleListener?) {
        cameraIdleListener = listener
    }

    internal fun addMarker(position: LatLng, title: String?, snippet: String?): Marker {
        val marker = Marker(position, title, snippet)
        marker.view = addShape(marker).apply {
            contentDescription = title
            setOnClickListener { markerClickListener?.onMarkerClick(marker) }
        }
        return marker
    }

    internal fun addPolyline(points: List<LatLng>): Polyline {
        val polyline = Polyline(points)
        polyline.view = addShape(polyline)
        return polyline
    }

    private fun addShape(tag: Any): View =
        View(view.context).also {
            it.tag = tag
            view.addView(it, 0, 0)
        }

    fun interface OnMapLoadedCallback {
        fun onMapLoaded()
    }

    fun interface OnMapClickListener {
        fun onMapClick(point: LatLng)
    }

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    companion object {
        const val MAP_TYPE_NONE = 0
        const val MAP_TYPE_NORMAL = 1
        const val MAP_TYPE_SATELLITE = 2
        const val MAP_TYPE_TERRAIN = 3
        const val MAP_TYPE_HYBRID = 4
    }
}

class UiSettings internal constructor() {
    var isMapToolbarEnabled: Boolean = true
    var isMyLocationButtonEnabled: Boolean = true
}

class Projection internal constructor(val visibleRegion: VisibleRegion)

fun interface OnMapReadyCallback {
    fun onMapReady(googleMap: GoogleMap)
}
