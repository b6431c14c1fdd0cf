/*
 * Passes the nullable remote zones date and the language id to the zones repository, returning its
 * ResultWrapper unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.ZonesRepository

class SyncZones(private val zonesRepository: ZonesRepository) {

    suspend operator fun invoke(remoteZonesDate: Long?, langId: String): ResultWrapper<Boolean> {
        return zonesRepository.syncZones(remoteZonesDate, langId)
    }

}
