/*
 * Provides the two argument-free navigation actions from the sightings screen, one to the settings
 * destination and one to the about tabs screen; the class cannot be instantiated.
 */
package gal.xunta.birding.ui.sightings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import gal.xunta.birding.R

class SightingsFragmentDirections private constructor() {
  companion object {
    fun actionOptionSightingsToOptionConfig(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_sightings_to_option_config)

    fun actionOptionSightingsToAboutTabsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_option_sightings_to_aboutTabsFragment)
  }
}
