/*
 * Navigation actions out of the best-zones screen, one that carries arguments and two that carry
 * only an action id. The constructor is private, so instances come only from the companion factory
 * methods, which the fragment calls and passes to findNavController().navigate.
 */
package gal.xunta.birding.ui.best

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.Zone
import java.io.Serializable

class TheBestFragmentDirections private constructor() {
  /**
   * As a data class, two actions with equal zone, whereToSeeId and from are equal.
   */
  private data class ActionOptionBestToZoneDetailFragment(
    val zone: Zone,
    val whereToSeeId: String?,
    val from: String,
  ) : NavDirections {
    override val actionId: Int = R.id.action_option_best_to_zoneDetailFragment

    /**
     * Rebuilt on every read. The zone goes under "zone" as Parcelable if Zone implements it,
     * otherwise as Serializable, otherwise the read throws; the test is on the Zone class, not the
     * instance. A null whereToSeeId is stored as null. These keys must match the destination's
     * argument names.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
        result.putParcelable("zone", this.zone as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
        result.putSerializable("zone", this.zone as Serializable)
      } else {
        throw UnsupportedOperationException(Zone::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("where_to_see_id", this.whereToSeeId)
      result.putString("from", this.from)
      return result
    }
  }

  companion object {
    fun actionOptionBestToZoneDetailFragment(
      zone: Zone,
      whereToSeeId: String?,
      from: String,
    ): NavDirections = ActionOptionBestToZoneDetailFragment(zone, whereToSeeId, from)

    fun actionOptionBestToOptionConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_best_to_option_config)

    fun actionOptionBestToAboutTabsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_best_to_aboutTabsFragment)
  }
}
