/*
 * Suspending remote fetch of update dates, returned inside a ResultWrapper.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.DatesUpdate

interface DatesRemoteDataSource {

    suspend fun getDates(): ResultWrapper<DatesUpdate>
}
