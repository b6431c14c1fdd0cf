/*
 * Passes the nullable remote where-to-see date and the language id to the where-to-see repository,
 * returning its ResultWrapper unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.WhereToSeeRepository

class SyncWhereToSee(private val whereToSeeRepository: WhereToSeeRepository) {

    suspend operator fun invoke(remoteWhereToSeeDate: Long?, langId: String): ResultWrapper<Boolean> {
        return whereToSeeRepository.syncWhereToSee(remoteWhereToSeeDate, langId)
    }

}
