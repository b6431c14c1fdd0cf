/*
 * Reads routes from the local data source, either all routes of a zone or a single route by its
 * numeric id.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.source.RoutesLocalDataSource

class RoutesRepository(private val routesLocalDataSource: RoutesLocalDataSource) {

    suspend fun getRoutesByZone(idZone: String) = routesLocalDataSource.getRoutesByZone(idZone)

    suspend fun getRouteById(idRoute: Int) = routesLocalDataSource.findById(idRoute)
}
