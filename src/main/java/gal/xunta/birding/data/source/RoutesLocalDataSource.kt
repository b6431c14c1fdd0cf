/*
 * Suspending local access to routes: one by integer id, all of them, those of a zone id, and an
 * emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Route

interface RoutesLocalDataSource {

    suspend fun findById(idRoute: Int): Route
    suspend fun getRoutes(): List<Route>
    suspend fun getRoutesByZone(idZone: String): List<Route>
    suspend fun isEmpty(): Boolean
}
