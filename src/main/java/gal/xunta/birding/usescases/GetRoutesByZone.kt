/*
 * Suspends while the routes repository returns every route belonging to a zone id.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.RoutesRepository
import gal.xunta.birding.domain.Route

class GetRoutesByZone(private val routesRepository: RoutesRepository) {

    suspend operator fun invoke(idZone: String): List<Route> = routesRepository.getRoutesByZone(idZone)
}
