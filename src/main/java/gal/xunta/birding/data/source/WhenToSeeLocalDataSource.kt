/*
 * Suspending local store of when-to-see entries and their zones: bulk save, full read, lookup by
 * start-date string, and an emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.WhenToSee
import gal.xunta.birding.domain.WhenToSeeZone

interface WhenToSeeLocalDataSource {

    suspend fun getWhenToSee(): List<WhenToSee>
    suspend fun getWhenToSeeByStartDate(startDate: String): WhenToSee
    /**
     * Zones are looked up by the integer id of a when-to-see entry, not by a zone id.
     */
    suspend fun getWhenToSeeZoneById(whenToSeeId: Int): List<WhenToSeeZone>
    suspend fun isEmpty(): Boolean
    suspend fun saveWhenToSee(whenToSeeList: List<WhenToSee>)
}
