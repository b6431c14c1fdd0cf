/*
 * Implements RoutesLocalDataSource on top of Room: each method runs a blocking RouteDao call on
 * Dispatchers.IO and converts the stored rows into domain Route objects with toEntity.
 */
package gal.xunta.birding.data.database.zones

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.RoutesLocalDataSource
import gal.xunta.birding.data.toEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RouteRoomDataSource(
        db: BirdingDatabase
) : RoutesLocalDataSource {

  private val routeDao = db.routeDao()

  override suspend fun isEmpty(): Boolean {
    return withContext(Dispatchers.IO) {
      // A count of zero or less reports the table as empty.
      routeDao.routesCount() <= 0
    }
  }

  override suspend fun getRoutes(): List<gal.xunta.birding.domain.Route> {
    return withContext(Dispatchers.IO) {
      routeDao.getAll().map { it.toEntity() }
    }
  }

  override suspend fun getRoutesByZone(idZone: String): List<gal.xunta.birding.domain.Route> {
    return withContext(Dispatchers.IO) {
      routeDao.getByZone(idZone).map { it.toEntity() }
    }
  }

  override suspend fun findById(idRoute: Int): gal.xunta.birding.domain.Route {
    return withContext(Dispatchers.IO) {
      // The lookup returns the route with its images, and that combined result is what gets
      // converted.
      routeDao.findById(idRoute).toEntity()
    }
  }

}
