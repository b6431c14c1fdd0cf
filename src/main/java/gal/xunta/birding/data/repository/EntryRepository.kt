/*
 * Returns the entries of one zone, read only from the local data source and passed through
 * unchanged.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.source.EntriesLocalDataSource
import gal.xunta.birding.domain.Entry

class EntryRepository(private val entriesLocalDataSource: EntriesLocalDataSource) {

    suspend fun getEntriesByZone(idZone: String): List<Entry> =
        entriesLocalDataSource.getEntriesByZone(idZone)
}
