package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.WhereToSee

/**
 * Remote where-to-see data for one language.
 */
interface WhereToSeeRemoteDataSource {

    suspend fun getWhereToSee(langId: String): ResultWrapper<List<WhereToSee>>

}
