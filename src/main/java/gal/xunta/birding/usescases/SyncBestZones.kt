/*
 * Passes the nullable remote best-zones date and the language id to the zones repository,
 * returning its ResultWrapper unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.ZonesRepository

class SyncBestZones(private val zonesRepository: ZonesRepository) {

    suspend operator fun invoke(remoteBestZonesDate: Long?, langId: String): ResultWrapper<Boolean> {
        return zonesRepository.syncBestZones(remoteBestZonesDate, langId)
    }

}
