/*
 * Carries the integer routeId a destination needs, and converts it to and from a Bundle or a
 * SavedStateHandle under the key "routeId". Callers build an instance from whichever container
 * they hold. Both factory methods throw IllegalArgumentException when the key is absent, so
 * routeId never falls back to a default.
 */
package gal.xunta.birding.ui.routes.detail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class RouteDetailFragmentArgs(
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
        fun fromBundle(bundle: Bundle): RouteDetailFragmentArgs {
            bundle.setClassLoader(RouteDetailFragmentArgs::class.java.classLoader)
            val __routeId : Int
            // The containsKey check matters because Bundle.getInt returns 0 for a missing key,
            // which would otherwise pass route id 0 silently.
            if (bundle.containsKey("routeId")) {
                __routeId = bundle.getInt("routeId")
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RouteDetailFragmentArgs(__routeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                RouteDetailFragmentArgs {
            val __routeId : Int?
            if (savedStateHandle.contains("routeId")) {
                __routeId = savedStateHandle["routeId"]
                // A key that is present but holds null is rejected too, because routeId is a
                // non-null Int; a handle holding routeId=null throws instead of becoming 0.
                if (__routeId == null) {
                    throw IllegalArgumentException("Argument \"routeId\" of type integer does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"routeId\" is missing and does not have an android:defaultValue")
            }
            return RouteDetailFragmentArgs(__routeId)
        }
    }
}
