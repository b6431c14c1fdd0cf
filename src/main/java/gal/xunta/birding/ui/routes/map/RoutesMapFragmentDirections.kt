/*
 * Builds the navigation action from the routes map to the route detail screen, passing the chosen
 * routeId as an Int argument.
 */
package gal.xunta.birding.ui.routes.map

import android.os.Bundle
import androidx.navigation.NavDirections
import gal.xunta.birding.R

/**
 * The private constructor leaves the companion factory as the only way to get an action.
 */
public class RoutesMapFragmentDirections private constructor() {
  private data class ActionRoutesMapFragmentToRouteDetailFragment(
    public val routeId: Int
  ) : NavDirections {
    override val actionId: Int = R.id.action_routesMapFragment_to_routeDetailFragment

    override val arguments: Bundle
      get() {
        // Each read builds a new Bundle that holds only routeId.
        val result = Bundle()
        result.putInt("routeId", this.routeId)
        return result
      }
  }

  public companion object {
    /**
     * Returns the NavDirections interface, so callers never see the private action class.
     */
    public fun actionRoutesMapFragmentToRouteDetailFragment(routeId: Int): NavDirections =
        ActionRoutesMapFragmentToRouteDetailFragment(
      routeId
    )
  }
}
