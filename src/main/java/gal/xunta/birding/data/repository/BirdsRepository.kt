/*
 * Looks up the birds of one zone by passing the zone id straight to the local data source.
 */
package gal.xunta.birding.data.repository

import gal.xunta.birding.data.source.BirdsLocalDataSource

class BirdsRepository(private val birdsLocalDataSource: BirdsLocalDataSource) {

    suspend fun getBirdsByZone(idZone: String) = birdsLocalDataSource.getBirdsByZone(idZone)
}
