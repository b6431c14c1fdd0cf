/*
 * Keeps the local sightings table in step with the server, downloading only when the remote date
 * is newer than the stored sync date. On success it saves the data and then records the local time
 * of the sync in PreferencesUtils.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.SightingsLocalDataSource
import gal.xunta.birding.data.source.SightingsRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils

class SightingsRepository(
    private val sightingsRemoteDataSource: SightingsRemoteDataSource,
    private val sightingsLocalDataSource: SightingsLocalDataSource
) {

    suspend fun syncSightings(remoteSightingsDate: Long?): ResultWrapper<Boolean> {

        val preferencesUpdateDate = PreferencesUtils.localDatabaseUpdateDate

        // A null remote date always forces a download; for example, a remote date of 1000 against
        // a stored 1500 returns Success(false) without any request, while 2000 downloads again.
        if (remoteSightingsDate != null && remoteSightingsDate <= preferencesUpdateDate.sightings) {
            return ResultWrapper.Success(false)
        } else {
            val sightingsResult = sightingsRemoteDataSource.getSightings()

            // A network error is passed on as is, so callers can tell it apart from other
            // failures.
            if (sightingsResult is ResultWrapper.NetworkError) {
                return sightingsResult
            } else if (sightingsResult is ResultWrapper.Success) {
                val sightings = sightingsResult.value

                sightingsLocalDataSource.saveSightings(sightings)

                // The stored date is set to the device clock, not the remote date, and is written
                // only after the save returns.
                preferencesUpdateDate.sightings = System.currentTimeMillis()
                PreferencesUtils.changeLocalDatabaseUpdateDate(preferencesUpdateDate)

                return ResultWrapper.Success(true)
            } else {
                // Any other result is reduced to a GenericError and its detail is dropped.
                return ResultWrapper.GenericError()
            }
        }
    }

    suspend fun getSightings() = sightingsLocalDataSource.getSightings()
}
