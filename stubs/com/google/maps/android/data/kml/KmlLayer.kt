// Stand-in for android-maps-utils KML support: Google Play services cannot run under Robolectric,
// so the real library, built on Google Maps, cannot either. The KML stream is parsed for real:
// Document and Folder elements become containers (nested ones inside their parent), Placemarks
// get a KmlPoint or LineString geometry from their <coordinates> "lon,lat[,alt]" tuples (other
// geometries are left out). addLayerToMap puts the points as markers and the lines as polylines
// on the stand-in map.
package com.google.maps.android.data.kml

import android.content.Context
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import com.google.maps.android.data.Geometry
import com.google.maps.android.data.LineString
import java.io.InputStream
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

class KmlPoint(override val geometryObject: LatLng) : Geometry<LatLng> {
    override val geometryType: String get() = "Point"
}

class KmlPlacemark internal constructor(val geometry: Geometry<*>?)

class KmlContainer internal constructor(
    val placemarks: Iterable<KmlPlacemark>,
    val containers: Iterable<KmlContainer>,
)

class KmlLayer(private val map: GoogleMap, stream: InputStream, context: Context?) {

    val containers: Iterable<KmlContainer>
    var isLayerOnMap: Boolean = false
        private set
    private val markers = mutableListOf<Marker>()
    private val polylines = mutableListOf<Polyline>()

    init {
        containers = stream.use {
            val parser = XmlPullParserFactory.newInstance()
                .apply { isNamespaceAware = true }
                .newPullParser()
            parser.setInput(it, null)
            readContainer(parser).containers
        }
    }

    fun addLayerToMap() {
        if (isLayerOnMap) return
        fun draw(container: KmlContainer) {
            container.placemarks.forEach {
                when (val geometry = it.geometry) {
                    is KmlPoint -> markers.add(map.addMarker(geometry.geometryObject, null, null))
                    is LineString -> polylines.add(map.addPolyline(geometry.geometryObject))
                }
            }
            container.containers.forEach(::draw)
        }
        containers.forEach(::draw)
        isLayerOnMap = true
    }

    fun removeLayerFromMap() {
        markers.forEach { it.remove() }
        polylines.forEach { it.remove() }
        markers.clear()
        polylines.clear()
        isLayerOnMap = false
    }

    /** Calls block for each start tag inside the current element; block may consume the element. */
    private inline fun XmlPullParser.forEachChild(block: (String) -> Unit) {
        val startDepth = depth
        while (next() != XmlPullParser.END_DOCUMENT &&
            !(eventType == XmlPullParser.END_TAG && depth == startDepth)
        ) {
            if (eventType == XmlPullParser.START_TAG) block(name)
        }
    }

    private fun readContainer(parser: XmlPullParser): KmlContainer {
        val placemarks = mutableListOf<KmlPlacemark>()
        val containers = mutableListOf<KmlContainer>()
        parser.forEachChild { tag ->
            when (tag) {
                "Document", "Folder" -> containers.add(readContainer(parser))
                "Placemark" -> placemarks.add(readPlacemark(parser))
            }
        }
        return KmlContainer(placemarks, containers)
    }

    private fun readPlacemark(parser: XmlPullParser): KmlPlacemark {
        var geometry: Geometry<*>? = null
        // Polygon and other geometries leave the placemark without one, unlike the real layer.
        parser.forEachChild { tag ->
            when (tag) {
                "Point" -> readCoordinates(parser).firstOrNull()?.let { geometry = KmlPoint(it) }
                "LineString" -> geometry = LineString(readCoordinates(parser))
                "MultiGeometry" -> parser.forEachChild { }
            }
        }
        return KmlPlacemark(geometry)
    }

    private fun readCoordinates(parser: XmlPullParser): List<LatLng> {
        val points = mutableListOf<LatLng>()
        parser.forEachChild { tag ->
            if (tag == "coordinates") {
                parser.nextText().trim().split(Regex("\\s+")).forEach { tuple ->
                    val values = tuple.split(",")
                    // Altitude is dropped; the real KmlPoint keeps it.
                    val lng = values.getOrNull(0)?.toDoubleOrNull()
                    val lat = values.getOrNull(1)?.toDoubleOrNull()
                    if (lat != null && lng != null) points.add(LatLng(lat, lng))
                }
            }
        }
        return points
    }
}
