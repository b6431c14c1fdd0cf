package gal.xunta.birding.data.source

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.domain.Sighting

/**
 * A successful call carries the full list of sightings.
 */
interface SightingsRemoteDataSource {

    suspend fun getSightings(): ResultWrapper<List<Sighting>>
}
