/*
 * Defines the two map display styles that can be chosen, Standard or Satellite.
 */
package gal.xunta.birding.ui.settings

enum class MapType {
    Standard,
    Satellite
}
