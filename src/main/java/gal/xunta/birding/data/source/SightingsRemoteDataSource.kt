package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.Sighting

/**
 * The wrapped list is nullable, so a successful call may still carry no data.
 */
interface SightingsRemoteDataSource {

    suspend fun getSightings(): ResultWrapper<List<Sighting>?>
}
