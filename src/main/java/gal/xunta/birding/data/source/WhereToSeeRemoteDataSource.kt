package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.WhereToSee

/**
 * Remote where-to-see data for one language; the wrapped list may be null even on success.
 */
interface WhereToSeeRemoteDataSource {

    suspend fun getWhereToSee(langId: String): ResultWrapper<MutableList<WhereToSee>?>

}
