/*
 * Finds the WhereToSeeZone for a zone id; the result is null when the repository finds no match.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.domain.WhereToSeeZone

class GetWhereToSeeZone(
    private val whereToSeeRepository: WhereToSeeRepository
) {

    suspend operator fun invoke(idZone: String): WhereToSeeZone? =
        whereToSeeRepository.findByZone(idZone)
}
