/*
 * Suspends while the sightings repository returns its full list of sightings, with no filtering.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.SightingsRepository
import gal.xunta.birding.domain.Sighting

class GetSightings(private val sightingsRepository: SightingsRepository) {

    suspend operator fun invoke(): List<Sighting> = sightingsRepository.getSightings()
}
