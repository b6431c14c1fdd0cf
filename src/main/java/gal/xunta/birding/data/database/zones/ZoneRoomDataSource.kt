/*
 * Stores and reads domain zones in Room, running every call on the IO dispatcher. Saving wipes the
 * zone-related tables and rewrites each zone with its bird, routes, recommendations, images and
 * paragraphs. Reads map ZoneWithRoutes rows back to domain zones. The best-zone flag is kept apart
 * from the zone data and is rewritten as a whole set.
 */
package gal.xunta.birding.data.database.zones

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.ZonesLocalDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.toRoomEntity
import gal.xunta.birding.domain.EntryType
import gal.xunta.birding.domain.Zone
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.withContext

class ZoneRoomDataSource(private val db: BirdingDatabase) : ZonesLocalDataSource {
    private val zoneDao = db.zoneDao()
    private val birdDao = db.birdDao()
    private val routeDao = db.routeDao()
    private val imageDao = db.imageDao()
    private val recommendationZoneDao = db.recommendationZoneDao()
    private val entryDao = db.entryDao()

    override suspend fun isEmpty(): Boolean {
        return withContext(IO) {
            // Counts rows rather than loading them, so the source is empty exactly when zero zones
            // are stored.
            zoneDao.zoneCount() <= 0
        }
    }

    override suspend fun saveZones(zones: List<Zone>) {
        withContext(IO) {
            // Replaces all stored zone data with the given zones
            db.runInTransaction {
                // Dependent rows are cleared before the zones, all inside one transaction, so an
                // exception in any delete or insert rolls back to the previous data.
                db.imageDao().deleteAll()
                db.birdDao().deleteAll()
                db.routeDao().deleteAll()
                db.recommendationZoneDao().deleteAll()
                // Only paragraph entries tagged with the zone entry type's ordinal are removed,
                // and other entry types stay.
                db.entryDao().deleteAll(EntryType.Zone.ordinal)
                db.zoneDao().deleteAll()

                zones.forEach {
                    // Bird images are stored with no route id, as are the zone's own images below.
                    it.bird?.let { bird ->
                        bird.images?.run {
                            imageDao.insertAll(this.map { img -> img.toRoomEntity(null) })
                        }
                        birdDao.insert(bird.toRoomEntity())
                    }

                    it.routes?.forEach { route ->
                        val routeId = routeDao.insert(route.toRoomEntity())
                        route.images?.run {
                            imageDao.insertAll(this.map { img ->  img.toRoomEntity(idRoute = routeId.toInt()) })
                        }
                    }

                    it.recommendations?.run {
                        recommendationZoneDao.insertAll(this.map { recommendation -> recommendation.toRoomEntity() })
                    }

                    it.images?.let { images ->
                        imageDao.insertAll(images.map { img ->
                            img.toRoomEntity(null)
                        })

                    }

                    it.paragraphs?.run {
                        entryDao.insertAll(this.map { entry -> entry.toRoomEntity() })
                    }

                    zoneDao.insert(it.toRoomEntity())
                }
            }
        }
    }

    override suspend fun setBestZones(idZones: List<String>) {
        withContext(IO) {
            // Clearing and setting run in one transaction, so readers never see an empty best set
            // between the two steps. A zone_id with no stored row matches nothing.
            db.runInTransaction {
                zoneDao.removeAllBestZones()
                zoneDao.setBestZonesById(idZones)
            }
        }
    }

    override suspend fun getZones(): List<Zone> {
        return withContext(IO) {
            zoneDao.getAll().map { it.toEntity() }
        }
    }

    override suspend fun getZonesByIds(zoneIds: List<String>): List<Zone> {
        return withContext(IO) {
            zoneDao.getZonesByIds(zoneIds).map { it.toEntity() }
        }
    }

    override suspend fun getBestZones(): List<Zone> {
        return withContext(IO) {
            zoneDao.getBestZones().map { it.toEntity() }
        }
    }
}
