package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.WhenToSee

/**
 * Remote when-to-see data for one language; the wrapped list may be null even on success.
 */
interface WhenToSeeRemoteDataSource {

    suspend fun getWhenToSee(langId: String): ResultWrapper<MutableList<WhenToSee>?>
}
