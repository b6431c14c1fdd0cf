/*
 * Finds the zones linked to one where-to-see entry in two steps: load its link rows, then fetch
 * the zones matching their ids.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.data.repository.ZonesRepository
import gal.xunta.birding.domain.Zone

class GetZonesByWhereToSeeId(private val whereToSeeRepository: WhereToSeeRepository,
                             private val zonesRepository: ZonesRepository) {

    suspend operator fun invoke(whereToSeeId: String): List<Zone> {
        // Only each link's zoneId is kept, so an entry with no links passes an empty id list on.
        val whereToSeeZoneIds = whereToSeeRepository.getWhereToSeeZonesById(whereToSeeId).map { it.zoneId }
        return zonesRepository.getZonesByIds(whereToSeeZoneIds)
    }

}
