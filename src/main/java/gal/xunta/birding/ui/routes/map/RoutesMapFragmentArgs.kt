/*
 * Carries the array of routes given to the routes map screen under the "routes" key, and converts
 * it to and from a Bundle or a SavedStateHandle. Both readers throw IllegalArgumentException when
 * the key is absent or holds null. They then copy the elements into a new Route array by casting
 * each one, so an element that is not a Route throws ClassCastException. The writers use the same
 * key, so a round trip gives back the same routes.
 */
package gal.xunta.birding.ui.routes.map

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RoutesMapFragmentArgs(
  val routes: Array<gal.xunta.birding.domain.Route>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Uses the same key that fromBundle reads.
    result.putParcelableArray("routes", this.routes)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    // Stores the array object itself under the key, without copying it.
    result.set("routes", this.routes)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RoutesMapFragmentArgs {
      // Sets the class loader so that the Route elements can be unparcelled with this app's
      // classes.
      bundle.setClassLoader(RoutesMapFragmentArgs::class.java.classLoader)
      val __routes : Array<gal.xunta.birding.domain.Route>?
      if (bundle.containsKey("routes")) {
        // The array comes back typed as Parcelable, so each element is cast into a new Array of
        // Route; for example, three parcelled routes give a three-element Route array.
        val __array = bundle.getParcelableArray("routes")
        if (__array != null) {
          __routes = Array(__array.size) { __array[it] as gal.xunta.birding.domain.Route }
        } else  {
          __routes = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"routes\" is missing and does not have an android:defaultValue")
      }
      // A bundle that has the "routes" key mapped to null passes the key check, but ends up here
      // and throws.
      if (__routes == null) {
        throw IllegalArgumentException("Argument \"routes\" is marked as non-null but was passed a null value.")
      }
      return RoutesMapFragmentArgs(__routes)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RoutesMapFragmentArgs {
      val __routes : Array<gal.xunta.birding.domain.Route>?
      if (savedStateHandle.contains("routes")) {
        // A key that is present but holds null gives a null array, which is rejected below, just
        // as in fromBundle.
        val __array = savedStateHandle.get<Array<Parcelable>?>("routes")
        if (__array != null) {
          __routes = Array(__array.size) { __array[it] as gal.xunta.birding.domain.Route }
        } else  {
          __routes = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"routes\" is missing and does not have an android:defaultValue")
      }
      if (__routes == null) {
        throw IllegalArgumentException("Argument \"routes\" is marked as non-null but was passed a null value")
      }
      return RoutesMapFragmentArgs(__routes)
    }
  }
}
