/*
 * Fetches the update dates from the remote source and falls back to locally stored data when that
 * fetch does not succeed.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.DatesRemoteDataSource
import gal.xunta.birding.data.source.ZonesLocalDataSource
import gal.xunta.birding.domain.DatesUpdate

class DatesRepository(
    private val datesRemoteDataSource: DatesRemoteDataSource,
    private val zonesLocalDataSource: ZonesLocalDataSource
) {

    suspend fun getUpdateDates(): ResultWrapper<DatesUpdate> {

        val datesResult = datesRemoteDataSource.getDates()

        if (datesResult is ResultWrapper.Success) {
            return datesResult
        } else {
            // When the remote call fails, the local zone table decides whether the app can go on
            // offline or must report the error.
            val databaseNotEmpty = !zonesLocalDataSource.isEmpty()

            if (databaseNotEmpty) {
                // Every field is zero, so a caller that compares one of these values against a
                // non-negative stored date finds nothing newer and skips its download.
                val fakeUpdateDates = DatesUpdate(0, 0, 0, 0, 0, 0, 0, 0, 0)
                return ResultWrapper.Success(fakeUpdateDates)
            } else {
                // With no stored zones there is nothing to fall back on, so the remote failure is
                // returned unchanged.
                return datesResult
            }
        }
    }
}
