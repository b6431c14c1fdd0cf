package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.WhenToSee

/**
 * Remote when-to-see data for one language.
 */
interface WhenToSeeRemoteDataSource {

    suspend fun getWhenToSee(langId: String): ResultWrapper<List<WhenToSee>>
}
