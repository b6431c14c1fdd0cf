/*
 * Keeps the local species table in step with the server for one language, downloading only when
 * the remote date is newer than the stored birding date. On success it saves the species and then
 * records the local time of the sync.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.source.SpeciesLocalDataSource
import gal.xunta.birding.data.source.SpeciesRemoteDataSource
import gal.xunta.birding.data.utils.PreferencesUtils

class SpeciesRepository(
    private val speciesRemoteDataSource: SpeciesRemoteDataSource,
    private val speciesLocalDataSource: SpeciesLocalDataSource
) {

    suspend fun syncSpecies(remoteSpeciesDate: Long?, langId: String): ResultWrapper<Boolean> {

        val preferencesUpdateDate = PreferencesUtils.localDatabaseUpdateDate

        // A null remote date always forces a download; for example, a remote date of 500 against a
        // stored 800 returns Success(false), while 900 fetches again.
        if (remoteSpeciesDate != null && remoteSpeciesDate <= preferencesUpdateDate.birding) {
            return ResultWrapper.Success(false)
        } else {
            // Only the download uses langId; the skip check above does not look at the language.
            val speciesResult = speciesRemoteDataSource.getSpecies(langId)

            if (speciesResult is ResultWrapper.NetworkError) {
                return speciesResult
            } else if (speciesResult is ResultWrapper.Success) {
                val species = speciesResult.value

                speciesLocalDataSource.saveSpecies(species)

                // The birding field gets the device time, not the remote date, and is persisted
                // only after the save has returned.
                preferencesUpdateDate.birding = System.currentTimeMillis()
                PreferencesUtils.changeLocalDatabaseUpdateDate(preferencesUpdateDate)

                return ResultWrapper.Success(true)
            } else {
                // Results other than Success or NetworkError are reported as a GenericError
                // without their detail.
                return ResultWrapper.GenericError()
            }
        }
    }

    suspend fun getSpecieById(idSpecie: String) = speciesLocalDataSource.getSpecieById(idSpecie)
}
