/*
 * Suspends while the entry repository returns the list of entries for a zone id.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.EntryRepository
import gal.xunta.birding.domain.Entry

class GetEntriesByZone(private val entryRepository: EntryRepository) {

    suspend operator fun invoke(idZone: String): List<Entry> = entryRepository.getEntriesByZone(idZone)
}
