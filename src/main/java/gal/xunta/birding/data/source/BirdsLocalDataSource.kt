/*
 * Suspending local reads of birds: the whole list, one bird per zone id, and an emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Bird

interface BirdsLocalDataSource {

    suspend fun getBirds(): List<Bird>
    suspend fun getBirdsByZone(idZone: String): Bird
    suspend fun isEmpty(): Boolean
}
