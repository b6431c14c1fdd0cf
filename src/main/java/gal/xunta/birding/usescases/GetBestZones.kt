/*
 * Suspends while the zones repository supplies its best zones, which are returned unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.domain.Zone

class GetBestZones(private val zonesRepository: ZonesRepository) {

    suspend operator fun invoke(): List<Zone> = zonesRepository.getBestZones()
}
