/*
 * Suspending local store of where-to-see entries and their zones: bulk save, full read, zones by a
 * string id, lookup by zone id, and an emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.WhereToSee
import gal.xunta.birding.domain.WhereToSeeZone

interface WhereToSeeLocalDataSource {

    suspend fun getWhereToSee(): List<WhereToSee>
    suspend fun getWhereToSeeZonesById(whereToSeeId: String): List<WhereToSeeZone>
    /**
     * The only lookup here with a nullable result, so callers must handle null.
     */
    suspend fun findByZone(idZone: String): WhereToSeeZone?
    suspend fun isEmpty(): Boolean
    suspend fun saveWhereToSee(whereToSeeList: List<WhereToSee>)
}
