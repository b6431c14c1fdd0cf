/*
 * Drives the routes screens of one zone and reads the map's drawing back from the map view, whose
 * children are tagged with the Marker or Polyline they show. routeDetail opens the zone, taps its
 * first route and waits for shapes, and both detail tests start from it. The tests check the
 * routes map's markers and card, the detail's texts and the screens it opens, and the full route
 * map, including that a map draws again when its view is made anew.
 */
package gal.xunta.birding

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.Polyline
import gal.xunta.birding.data.database.zones.RouteRoomDataSource
import gal.xunta.birding.ui.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    /**
     * The route's three point placemarks in order; the fourth point of the line lies between the
     * last two in latitude, so the bounds check adds it.
     */
    private val paseo = listOf(LatLng(43.6862, -7.8531), LatLng(43.6921, -7.8498), LatLng(43.6995, -7.8450))

    private fun map(screen: Fragment): GoogleMap {
        // getMapAsync hands the map over through a callback, so the test waits until it has run.
        var map: GoogleMap? = null
        (screen.childFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        waitUntil { map != null }
        return map!!
    }

    /** Markers and polylines are the map view's children, tagged with the Marker or Polyline. */
    private fun shapeViews(screen: Fragment): List<View> {
        val view = screen.childFragmentManager.findFragmentById(R.id.map)!!.requireView() as ViewGroup
        return (0 until view.childCount).map { view.getChildAt(it) }
    }

    /**
     * The tags are the Marker and Polyline objects themselves, so tests can compare them by
     * identity.
     */
    private fun shapes(screen: Fragment): List<Any> = shapeViews(screen).map { it.tag }

    private fun routeDetail(): MainActivity {
        val activity = ZoneUi.openZone("ria-de-ortigueira")
        ZoneUi.tapRow(ZoneUi.screen(activity).requireView().findViewById(R.id.rv_routes), 0)
        ZoneUi.reach(activity, R.id.routeDetailFragment)
        // Shapes are drawn only after the map is ready, so reaching the destination is not enough
        // and the test waits for the first one.
        waitUntil { shapes(ZoneUi.screen(activity)).isNotEmpty() }
        return activity
    }

    private fun assertShowsWholeRoute(map: GoogleMap) {
        val region = map.projection.visibleRegion.latLngBounds
        assertTrue((paseo + LatLng(43.6960, -7.8475)).all { region.contains(it) })
        // The camera is centred between the route's latitude extremes: (43.6862 + 43.6995) / 2 =
        // 43.69285, checked to a millionth.
        assertEquals(43.69285, region.center.latitude, 1e-6)
    }

    @Test
    fun routesMapShowsARouteMarkerPerRouteAndItsCard() {
        val activity = ZoneUi.openZone("ria-de-ortigueira")
        ZoneUi.byText(ZoneUi.screen(activity).requireView(), activity.getString(R.string.zone_see_map)).performClick()
        ZoneUi.reach(activity, R.id.routesMapFragment)
        val screen = ZoneUi.screen(activity)
        // Two routes give two markers, and every shape on this map is cast to Marker, so no line
        // may be drawn here.
        waitUntil { shapes(screen).size == 2 }
        // Each route's marker sits at the last point placemark of its KML, and the camera shows both.
        val markers = shapes(screen).map { it as Marker }
        val last = paseo.last()
        // single fails unless exactly one marker sits on the last point, so the two routes must
        // end at different places.
        val marker = markers.single { it.position == last }
        assertEquals(LatLng(43.7040, -7.8665), markers.single { it != marker }.position)
        assertTrue(markers.all { map(screen).projection.visibleRegion.latLngBounds.contains(it.position) })

        // The marker's view is found by identity on its tag, and clicking it acts as the marker
        // tap.
        shapeViews(screen).single { it.tag === marker }.performClick()
        val howToGet = ZoneUi.byText(screen.requireView(), activity.getString(R.string.label_how_to_get))
        val card = (howToGet.parent as ViewGroup).getChildAt(0)
        // The card's container turns visible only after the tap is handled, so the test waits for
        // it.
        waitUntil { (card.parent as View).visibility == View.VISIBLE }
        assertTrue(ZoneUi.texts(card).containsAll(listOf("Estuary walk", "Ortigueira", "4.5 km")))
        howToGet.performClick()
        val directions = shadowOf(theApp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        // The directions target is the tapped marker's position, the route's last point, written
        // as latitude,longitude.
        assertEquals(Uri.parse("https://www.google.com/maps/dir/?api=1&destination=${last.latitude},${last.longitude}"),
            directions.data)
        card.performClick()
        ZoneUi.reach(activity, R.id.routeDetailFragment)
        // The route id is read from the back stack entry's arguments and looked up in the database
        // by title, so the card must carry the tapped route.
        val route = activity.nav.currentBackStackEntry!!.arguments!!.getInt("routeId")
        assertEquals("Estuary walk", runBlocking { RouteRoomDataSource(theApp.db).findById(route) }.title)
    }

    @Test
    fun routeDetailShowsTheRouteAndOpensItsScreens() {
        val activity = routeDetail()
        var screen = ZoneUi.screen(activity)
        val shown = ZoneUi.texts(screen.requireView())
        assertTrue(shown.containsAll(listOf("Estuary walk", "4.5 km", "1 h 30 min", "Easy", "On foot", "Linear",
            "Autumn and winter", "Ortigueira")))
        // The map draws the route's KML (3 points and the line) and fits the camera to it.
        assertEquals(3, shapes(screen).count { it is Marker })
        // The line has five points against three markers, so it holds more than the placemarks.
        assertEquals(5, shapes(screen).filterIsInstance<Polyline>().single().points.size)
        assertShowsWholeRoute(map(screen))

        val body = screen.requireView().findViewById<TextView>(R.id.tv_route_body)
        assertTrue(body.text.startsWith("From the port of Ortigueira"))
        ZoneUi.tapLink(body)
        val specie = ZoneUi.reach(activity, R.id.specieFragment)
        waitUntil { "Ardea cinerea" in ZoneUi.texts(specie) }
        ZoneUi.back(activity, R.id.routeDetailFragment)
        // Back navigation builds a new view, so the screen is fetched again instead of keeping the
        // old reference.
        screen = ZoneUi.screen(activity)
        // The view made anew on the way back gets its map and the route drawn again.
        waitUntil { shapes(screen).size == 4 }
        ZoneUi.tapRow(screen.requireView().findViewById<RecyclerView>(R.id.rv_images), 0)
        val image = ZoneUi.reach(activity, R.id.imageFragment)
        waitUntil { "Estuary walk" in ZoneUi.texts(image) }
        ZoneUi.back(activity, R.id.routeDetailFragment)
        screen = ZoneUi.screen(activity)
        ZoneUi.byText(screen.requireView(), activity.getString(R.string.label_expand_map)).performClick()
        ZoneUi.reach(activity, R.id.routeMapFragment)
    }

    @Test
    fun routeMapDrawsTheRouteAndFitsTheCameraToIt() {
        val activity = routeDetail()
        ZoneUi.byText(ZoneUi.screen(activity).requireView(), activity.getString(R.string.label_expand_map)).performClick()
        ZoneUi.reach(activity, R.id.routeMapFragment)
        val screen = ZoneUi.screen(activity)
        waitUntil { shapes(screen).size == 4 }
        // Marker positions must come in the order of the route's points.
        assertEquals(paseo, shapes(screen).filterIsInstance<Marker>().map { it.position })
        // Index 3 is the extra point between the second and third placemarks, which the line
        // passes through.
        assertEquals(LatLng(43.6960, -7.8475), shapes(screen).filterIsInstance<Polyline>().single().points[3])
        assertShowsWholeRoute(map(screen))

        // Another section and back: the route map is made anew and draws the route again.
        activity.binding.appNavigation.selectedItemId = R.id.option_when
        // Waiting for option_when first makes sure the route map was left before the test goes
        // back to the best section.
        ZoneUi.reach(activity, R.id.option_when)
        activity.binding.appNavigation.selectedItemId = R.id.option_best
        // Returning to the best section restores its stack, so the route map shows again rather
        // than the section's first screen.
        ZoneUi.reach(activity, R.id.routeMapFragment)
        waitUntil { shapes(ZoneUi.screen(activity)).size == 4 }
    }
}
