/*
 * Builds the NavDirections objects the route detail screen hands to navigation: one to open an
 * image, one for a specie and one for the route map. Each private data class pairs an action id
 * from R.id with a getter that packs its single argument into a new Bundle on every read. Callers
 * reach them only through the companion factory functions, which return the NavDirections
 * interface. The private constructor keeps the outer class from being instantiated.
 */
package gal.xunta.birding.ui.routes.detail

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.Specie
import java.io.Serializable

class RouteDetailFragmentDirections private constructor() {
    private data class ActionRouteDetailFragmentToImageFragment(
        val image: Image
    ) : NavDirections {
        override val actionId: Int = R.id.action_routeDetailFragment_to_imageFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The image is stored as Parcelable if Image implements it, and as Serializable
                // otherwise. The test runs on the class at runtime, so if Image implements
                // neither, building the object succeeds and only reading arguments throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Image::class.java)) {
                    result.putParcelable("image", this.image as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Image::class.java)) {
                    result.putSerializable("image", this.image as Serializable)
                } else {
                    throw UnsupportedOperationException(Image::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionRouteDetailFragmentToSpecieFragment(
        val specie: Specie
    ) : NavDirections {
        override val actionId: Int = R.id.action_routeDetailFragment_to_specieFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // The same type test applies to Specie under the key "specie". Parcelable is tried
                // first, so a class implementing both is stored as Parcelable.
                if (Parcelable::class.java.isAssignableFrom(Specie::class.java)) {
                    result.putParcelable("specie", this.specie as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Specie::class.java)) {
                    result.putSerializable("specie", this.specie as Serializable)
                } else {
                    throw UnsupportedOperationException(Specie::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionRouteDetailFragmentToRouteMapFragment(
        val routeId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_routeDetailFragment_to_routeMapFragment

        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                // This uses the same key name that RouteDetailFragmentArgs reads, so the route id
                // arrives as a plain Int with no type test.
                result.putInt("routeId", this.routeId)
                return result
            }
    }

    companion object {
        fun actionRouteDetailFragmentToImageFragment(image: Image): NavDirections =
                ActionRouteDetailFragmentToImageFragment(image)

        fun actionRouteDetailFragmentToSpecieFragment(specie: Specie): NavDirections =
                ActionRouteDetailFragmentToSpecieFragment(specie)

        fun actionRouteDetailFragmentToRouteMapFragment(routeId: Int): NavDirections =
                ActionRouteDetailFragmentToRouteMapFragment(routeId)
    }
}
