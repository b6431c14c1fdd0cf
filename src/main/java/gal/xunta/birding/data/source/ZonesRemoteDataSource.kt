/*
 * Suspending remote fetches for one language id: best zones come back only as strings, full zones
 * as Zone objects, each inside a ResultWrapper.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.Zone

interface ZonesRemoteDataSource {

    suspend fun getBestZones(langId: String): ResultWrapper<List<String>>
    suspend fun getZones(langId: String): ResultWrapper<List<Zone>>

}
