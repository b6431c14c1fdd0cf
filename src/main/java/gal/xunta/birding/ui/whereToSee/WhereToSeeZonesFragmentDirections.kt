/*
 * Builds the navigation action from the zones screen to the zone detail screen. The companion
 * factory wraps a zone, an optional where-to-see id and a source label in a private NavDirections.
 * That object builds a fresh arguments Bundle each time it is read.
 */
package gal.xunta.birding.ui.whereToSee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.Zone
import java.io.Serializable

class WhereToSeeZonesFragmentDirections private constructor() {
  companion object {
    fun actionWhereToSeeZonesFragmentToZoneDetailFragment(
      zone: Zone,
      whereToSeeId: String?,
      from: String,
    ): NavDirections = ActionWhereToSeeZonesFragmentToZoneDetailFragment(zone,
        whereToSeeId, from)
  }

  private data class ActionWhereToSeeZonesFragmentToZoneDetailFragment(
    public val zone: Zone,
    public val whereToSeeId: String?,
    public val from: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_whereToSeeZonesFragment_to_zoneDetailFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The zone goes into the bundle through whichever interface Zone implements, checked on
        // its class at runtime. If it implements neither, reading arguments throws instead of
        // navigating.
        if (Parcelable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putParcelable("zone", this.zone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Zone::class.java)) {
          result.putSerializable("zone", this.zone as Serializable)
        } else {
          throw UnsupportedOperationException(Zone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A null whereToSeeId is still written under its key, as a null string.
        result.putString("where_to_see_id", this.whereToSeeId)
        result.putString("from", this.from)
        return result
      }
  }
}
