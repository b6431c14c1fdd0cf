/*
 * Suspending local lookup of entries for one zone id, plus an emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Entry

interface EntriesLocalDataSource {

    suspend fun getEntriesByZone(idZone: String): List<Entry>
    suspend fun isEmpty(): Boolean
}
