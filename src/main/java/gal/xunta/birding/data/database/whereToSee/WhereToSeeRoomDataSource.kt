/*
 * Local store for where-to-see entries and their zone links, backed by the Room database. Each
 * call moves to the IO dispatcher because the DAO methods are blocking. Saving clears both tables
 * and rewrites them inside one transaction. Domain objects become Room rows on write and are
 * turned back on read.
 */
package gal.xunta.birding.data.database.whereToSee

import gal.xunta.birding.data.database.BirdingDatabase
import gal.xunta.birding.data.source.WhereToSeeLocalDataSource
import gal.xunta.birding.data.toEntity
import gal.xunta.birding.data.toRoomEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WhereToSeeRoomDataSource(
    private val db: BirdingDatabase
) : WhereToSeeLocalDataSource {

    private val whereToSeeDao = db.whereToSeeDao()
    private val whereToSeeZoneDao = db.whereToSeeZoneDao()

    override suspend fun isEmpty(): Boolean =
        withContext(Dispatchers.IO) {
            // A count is never negative, so this check means the table has no rows.
            whereToSeeDao.whereToSeeCount() <= 0
        }

    override suspend fun saveWhereToSee(whereToSeeList: List<gal.xunta.birding.domain.WhereToSee>) =
        withContext(Dispatchers.IO) {
            db.runInTransaction {
                // Zone links are cleared together with the entries, and a failure at any point
                // rolls the whole replacement back.
                db.whereToSeeZoneDao().deleteAll()
                db.whereToSeeDao().deleteAll()
                whereToSeeList.forEach {
                    // An entry with a null zone list adds no zone rows but is still inserted
                    // itself.
                    it.whereToSeeZones?.run {
                        whereToSeeZoneDao.insertAll(map {
                            whereToSeeZone -> whereToSeeZone.toRoomEntity()
                        })
                    }
                    whereToSeeDao.insert(it.toRoomEntity())
                }
            }
    }

    override suspend fun getWhereToSee(): List<gal.xunta.birding.domain.WhereToSee> =
        withContext(Dispatchers.IO) {
            whereToSeeDao.getAll().map { it.toEntity() }
        }

    override suspend fun getWhereToSeeZonesById(whereToSeeId: String): List<gal.xunta.birding.domain.WhereToSeeZone> =
        withContext(Dispatchers.IO) {
            whereToSeeZoneDao.getAllByWhereToSeeId(whereToSeeId).map { it.toEntity() }
        }

    override suspend fun findByZone(idZone: String): gal.xunta.birding.domain.WhereToSeeZone? =
        withContext(Dispatchers.IO) {
            // Returns null when no zone row matches idZone.
            whereToSeeZoneDao.findByZone(idZone)?.toEntity()
        }
}
