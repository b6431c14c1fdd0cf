/*
 * Builds the navigation actions that leave the zone detail screen, with one private NavDirections
 * type per destination that pairs a fixed action id with a Bundle of its arguments. Callers reach
 * these types only through the companion functions, which return them as plain NavDirections. Each
 * arguments getter builds a new Bundle on every read.
 */
package gal.xunta.birding.ui.zone

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.Image
import gal.xunta.birding.domain.Route
import gal.xunta.birding.domain.Specie
import java.io.Serializable
import java.util.Arrays

/**
 * The private constructor leaves the companion functions as the only entry points.
 */
class ZoneDetailFragmentDirections private constructor() {
  private data class ActionZoneDetailFragmentToImageFragment(
    val image: Image
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneDetailFragment_to_imageFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Parcelable wins over Serializable when Image implements both; if it implements neither,
        // every read of arguments throws.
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

  private data class ActionZoneDetailFragmentToRoutesMapFragment(
    public val routes: Array<Route>
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneDetailFragment_to_routesMapFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // This call compiles only because Route is a Parcelable type; the array goes into the
        // bundle under "routes".
        result.putParcelableArray("routes", this.routes)
        return result
      }

    /**
     * Equality and hashing are written out by hand here because the only property is an array.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other !is ActionZoneDetailFragmentToRoutesMapFragment) {
        return false
      }

      if (routes != other.routes) {
        return false
      }

      return true
    }

    /**
     * Arrays.hashCode hashes the routes element by element, not by array identity.
     */
    override fun hashCode(): Int = Arrays.hashCode(routes)

    /**
     * Arrays.toString lists each route, e.g. "routes=[r1, r2]", instead of printing the array's
     * type and identity hash.
     */
    override fun toString(): String =
        "ActionZoneDetailFragmentToRoutesMapFragment(routes=" + Arrays.toString(routes) + ")"
  }

  private data class ActionZoneDetailFragmentToRouteDetailFragment(
    val routeId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneDetailFragment_to_routeDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id is stored as an Int under "routeId", and the receiving screen must read that same
        // key.
        result.putInt("routeId", this.routeId)
        return result
      }
  }

  private data class ActionZoneDetailFragmentToSpecieFragment(
    val specie: Specie
  ) : NavDirections {
    override val actionId: Int = R.id.action_zoneDetailFragment_to_specieFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Uses the same Parcelable-then-Serializable rule as the image action, and throws on every
        // read if Specie implements neither interface.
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

  companion object {
    /**
     * Each factory wraps its argument in the matching private action type.
     */
    fun actionZoneDetailFragmentToImageFragment(image: Image): NavDirections =
        ActionZoneDetailFragmentToImageFragment(image)

    fun actionZoneDetailFragmentToRoutesMapFragment(routes: Array<Route>): NavDirections =
        ActionZoneDetailFragmentToRoutesMapFragment(routes)

    fun actionZoneDetailFragmentToRouteDetailFragment(routeId: Int): NavDirections =
        ActionZoneDetailFragmentToRouteDetailFragment(routeId)

    fun actionZoneDetailFragmentToSpecieFragment(specie: Specie): NavDirections =
        ActionZoneDetailFragmentToSpecieFragment(specie)
  }
}
