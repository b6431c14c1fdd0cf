/*
 * Serves entries from the Room database to the local entries source. Each DAO query runs on the IO
 * dispatcher, and toEntity maps each row to a domain Entry.
 */
package gal.xunta.birding.data.database.entries

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.EntriesLocalDataSource
import gal.xunta.birding.data.toEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EntriesRoomDataSource(db: BirdingDatabase) : EntriesLocalDataSource {

    private val entryDao: EntryDao = db.entryDao()

    override suspend fun isEmpty(): Boolean {
        return withContext(Dispatchers.IO) {
            entryDao.entriesCount() <= 0
        }
    }

    /**
     * The return type names the domain Entry in full because this package's own Entry is the Room
     * row class.
     */
    override suspend fun getEntriesByZone(idZone: String): List<gal.xunta.birding.domain.Entry> {
        return withContext(Dispatchers.IO) {
            entryDao.getEntriesByZone(idZone).map { it.toEntity() }
        }
    }

}
