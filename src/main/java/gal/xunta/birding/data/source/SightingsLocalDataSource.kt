/*
 * Suspending local store for sightings: save a list, read them all back, and check whether it is
 * empty.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Sighting

interface SightingsLocalDataSource {
    suspend fun saveSightings(sightings: List<Sighting>)
    suspend fun getSightings(): List<Sighting>
    suspend fun isEmpty(): Boolean
}
