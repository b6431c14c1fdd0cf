/*
 * Passes the nullable remote when-to-see date and the language id to the when-to-see repository,
 * returning its ResultWrapper unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.WhenToSeeRepository

class SyncWhenToSee(private val whenToSeeRepository: WhenToSeeRepository) {

    suspend operator fun invoke(remoteWhenToSeeDate: Long?, langId: String): ResultWrapper<Boolean> {
        return whenToSeeRepository.syncWhenToSee(remoteWhenToSeeDate, langId)
    }

}
