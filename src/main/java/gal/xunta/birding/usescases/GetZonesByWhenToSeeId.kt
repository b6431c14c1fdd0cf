/*
 * Resolves a when-to-see id into zones in two steps: it reads the when-to-see zone links, collects
 * their zone ids, then asks the zones repository for those ids.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.domain.Zone

class GetZonesByWhenToSeeId(
    private val whenToSeeRepository: WhenToSeeRepository,
    private val zonesRepository: ZonesRepository
) {

    suspend operator fun invoke(whenToSeeId: Int): List<Zone> {
        // Ids keep the order of the links, and duplicates are not removed; an empty link list
        // still queries zones with an empty id list.
        val idZones = mutableListOf<String>()

        whenToSeeRepository.getWhenToSeeZonesById(whenToSeeId).forEach { whenToSeeZone ->
            idZones.add(whenToSeeZone.zoneId)
        }

        return zonesRepository.getZonesByIds(idZones)
    }
}
