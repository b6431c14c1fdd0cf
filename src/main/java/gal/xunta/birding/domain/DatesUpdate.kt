/*
 * Holds nine Long values keyed by content area; Moshi converts it to and from JSON through
 * DatesUpdateJsonAdapter.
 */
package gal.xunta.birding.domain

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DatesUpdate (
   var resources: Long,
   var birding: Long,
   var whenToSee: Long,
   var municipalities: Long,
   var bestPlaces: Long,
   var blog: Long,
   var whereToSee: Long,
   var sightings: Long,
   var zones: Long
)
