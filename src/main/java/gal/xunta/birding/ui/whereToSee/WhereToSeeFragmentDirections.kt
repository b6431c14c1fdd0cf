/*
 * Builds the NavDirections for the three actions that leave this screen, reached through the
 * companion because the constructor is private. Only the zones action carries an argument, stored
 * in a Bundle under the key "whereToSee". The other two actions are ActionOnlyNavDirections that
 * hold just an action id.
 */
package gal.xunta.birding.ui.whereToSee

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import gal.xunta.birding.R
import gal.xunta.birding.domain.WhereToSee
import java.io.Serializable

class WhereToSeeFragmentDirections private constructor() {
  private data class ActionOptionWhereToWhereToSeeZonesFragment(
    val whereToSee: WhereToSee
  ) : NavDirections {
    override val actionId: Int = R.id.action_option_where_to_whereToSeeZonesFragment

    /**
     * A new Bundle is built on every read. Parcelable is checked first, so a type implementing
     * both interfaces is stored as Parcelable. A type implementing neither throws only when
     * navigation reads the arguments.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(WhereToSee::class.java)) {
        result.putParcelable("whereToSee", this.whereToSee as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(WhereToSee::class.java)) {
        result.putSerializable("whereToSee", this.whereToSee as Serializable)
      } else {
        throw UnsupportedOperationException(WhereToSee::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  companion object {
    fun actionOptionWhereToWhereToSeeZonesFragment(whereToSee: WhereToSee): NavDirections =
        ActionOptionWhereToWhereToSeeZonesFragment(whereToSee)

    fun actionOptionWhereToOptionConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_where_to_option_config)

    fun actionOptionWhereToAboutTabsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_where_to_aboutTabsFragment)
  }
}
