/*
 * Suspends while the routes repository returns the single route with the given integer id.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.RoutesRepository
import gal.xunta.birding.domain.Route

class GetRouteById(private val routesRepository: RoutesRepository) {

    suspend operator fun invoke(idRoute: Int): Route = routesRepository.getRouteById(idRoute)
}
