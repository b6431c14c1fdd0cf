/*
 * Suspending local store for species: bulk save, full read, lookup by string id returning a
 * non-null Specie, and an emptiness check.
 */
package gal.xunta.birding.data.source

import gal.xunta.birding.domain.Specie

interface SpeciesLocalDataSource {
    suspend fun getSpecies(): List<Specie>
    suspend fun saveSpecies(species: List<Specie>)
    suspend fun getSpecieById(idSpecie: String): Specie
    suspend fun isEmpty(): Boolean

}
