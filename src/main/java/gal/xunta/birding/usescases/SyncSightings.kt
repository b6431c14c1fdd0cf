/*
 * Passes the nullable remote sightings date to the sightings repository and returns its
 * ResultWrapper unchanged; no language id is sent.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.SightingsRepository

class SyncSightings(private val sightingsRepository: SightingsRepository) {

    suspend operator fun invoke(remoteSightingsDate: Long?): ResultWrapper<Boolean> {
        return sightingsRepository.syncSightings(remoteSightingsDate)
    }

}
