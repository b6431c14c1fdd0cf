/*
 * Keeps the local when-to-see data in step with the server and reads it back from the local
 * source. syncWhenToSee fetches only when the server date is missing or newer than the stored one.
 * It then saves the result locally and records the sync time. The two getters never touch the
 * network.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.WhenToSeeLocalDataSource
import gal.xunta.birding.data.source.WhenToSeeRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils

class WhenToSeeRepository(
    private val whenToSeeRemoteDataSource: WhenToSeeRemoteDataSource,
    private val whenToSeeLocalDataSource: WhenToSeeLocalDataSource
) {

    /**
     * Returns Success(true) after a download and Success(false) when skipped. For example, remote
     * 1000 against stored 1000 skips, because the test is strictly greater.
     */
    suspend fun syncWhenToSee(remoteWhenToSeeDate: Long?, langId:String): ResultWrapper<Boolean> {
        val lastUpdate = PreferencesUtils.localDatabaseUpdateDate
        if (remoteWhenToSeeDate == null ||
            remoteWhenToSeeDate > lastUpdate.whenToSee
        ) {
            when (val whenToSee = whenToSeeRemoteDataSource.getWhenToSee(langId)) {
                is ResultWrapper.Success -> {
                    whenToSeeLocalDataSource.saveWhenToSee(whenToSee.value)
                    lastUpdate.whenToSee = System.currentTimeMillis()
                    PreferencesUtils.changeLocalDatabaseUpdateDate(lastUpdate)
                    return ResultWrapper.Success(true)
                }
                is ResultWrapper.NetworkError -> return whenToSee
                else -> return ResultWrapper.GenericError()
            }
        }
        return ResultWrapper.Success(false)
    }

    suspend fun getWhenToSeeByStartDate(startDate: String) =
        whenToSeeLocalDataSource.getWhenToSeeByStartDate(startDate)

    suspend fun getWhenToSeeZonesById(whenToSeeId: Int) =
        whenToSeeLocalDataSource.getWhenToSeeZoneById(whenToSeeId)
}
