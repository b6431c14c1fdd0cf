/*
 * Builds the navigation actions that leave the when-to-see screen. One action carries a zone, an
 * optional where-to-see id and an origin label to the zone detail destination. The other two carry
 * only an action id, to the config and about destinations. Callers get all of them through the
 * companion factory functions.
 */
package gal.xunta.birding.ui.whenToSee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.Zone
import java.io.Serializable

class WhenToSeeFragmentDirections private constructor() {
  private data class ActionOptionWhenToZoneDetailFragment(
    val zone: Zone,
    val whereToSeeId: String?,
    val from: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_option_when_to_zoneDetailFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Zone is stored as Parcelable when it implements that interface, otherwise as
        // Serializable. Because Parcelable is checked first, it wins if Zone implements both.
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putParcelable("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putSerializable("zone", this.zone as Serializable)
        } else {
          // Reached only when Zone implements neither interface, so every read of arguments would
          // then throw.
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // whereToSeeId may be null, and a null is stored under this key.
        result.putString("where_to_see_id", this.whereToSeeId)
        result.putString("from", this.from)
        return result
      }
    }

    companion object {
      fun actionOptionWhenToZoneDetailFragment(
        zone: Zone,
        whereToSeeId: String?,
        from: String
      ): NavDirections = ActionOptionWhenToZoneDetailFragment(zone, whereToSeeId, from)

      fun actionOptionWhenToOptionConfig(): NavDirections =
          ActionOnlyNavDirections(R.id.action_option_when_to_option_config)

      fun actionOptionWhenToAboutTabsFragment(): NavDirections =
          ActionOnlyNavDirections(R.id.action_option_when_to_aboutTabsFragment)
    }
  }
