/*
 * Holds the route id that the route map screen needs and moves it in and out of a Bundle or a
 * SavedStateHandle under the key "routeId". Both fromBundle and fromSavedStateHandle throw
 * IllegalArgumentException when the key is absent, and fromSavedStateHandle also throws when the
 * stored value is null, so a built instance always has an id.
 */
package gal.xunta.birding.ui.routes.detail.map

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RouteMapFragmentArgs(
  val routeId: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putInt("routeId", this.routeId)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("routeId", this.routeId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RouteMapFragmentArgs {
      bundle.setClassLoader(RouteMapFragmentArgs::class.java.classLoader)
      val __routeId : Int
      if (bundle.containsKey("routeId")) {
        // A value that is present is read as an Int without a further type check.
        __routeId = bundle.getInt("routeId")
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      return RouteMapFragmentArgs(__routeId)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): RouteMapFragmentArgs {
      val __routeId : Int?
      if (savedStateHandle.contains("routeId")) {
        // The key can exist with a null value, which the check below rejects.
        __routeId = savedStateHandle["routeId"]
        if (__routeId == null) {
          throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
      }
      return RouteMapFragmentArgs(__routeId)
    }
  }
}
