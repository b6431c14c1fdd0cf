/*
 * Mirrors the server's where-to-see data into the local source and serves reads from it.
 * syncWhereToSee compares the server date with the whereToSee field of the shared update-date
 * record. It downloads only when needed, saves the data, then stamps the current time. The getters
 * and findByZone read only local data.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.WhereToSeeLocalDataSource
import gal.xunta.birding.data.source.WhereToSeeRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils

class WhereToSeeRepository(
    private val whereToSeeRemoteDataSource: WhereToSeeRemoteDataSource,
    private val whereToSeeLocalDataSource: WhereToSeeLocalDataSource
) {

    suspend fun syncWhereToSee(remoteWhereToSeeDate: Long?, langId: String): ResultWrapper<Boolean> {
        val lastUpdate = PreferencesUtils.localDatabaseUpdateDate
        if (remoteWhereToSeeDate == null ||
            remoteWhereToSeeDate > lastUpdate.whereToSee
        ) {
            // A null server date always forces this fetch. NetworkError is returned unchanged,
            // while any other non-success becomes a detail-free GenericError.
            when (val whereToSee = whereToSeeRemoteDataSource.getWhereToSee(langId)) {
                is ResultWrapper.Success -> {
                    whereToSeeLocalDataSource.saveWhereToSee(whereToSee.value)
                    // This runs only after the save has returned, so the stored date is not
                    // advanced for data that failed to save.
                    lastUpdate.whereToSee = System.currentTimeMillis()
                    PreferencesUtils.changeLocalDatabaseUpdateDate(lastUpdate)
                    return ResultWrapper.Success(true)
                }
                is ResultWrapper.NetworkError -> return whereToSee
                else -> return ResultWrapper.GenericError()
            }
        }
        return ResultWrapper.Success(false)
    }

    suspend fun getWhereToSee() = whereToSeeLocalDataSource.getWhereToSee()

    suspend fun getWhereToSeeZonesById(whereToSeeId: String) =
        whereToSeeLocalDataSource.getWhereToSeeZonesById(whereToSeeId)

    suspend fun findByZone(idZone: String) =
        whereToSeeLocalDataSource.findByZone(idZone)
}
