/*
 * Suspends while the where-to-see repository returns its full list of WhereToSee items unchanged.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.WhereToSeeRepository
import gal.xunta.birding.domain.WhereToSee

class GetWhereToSee(
    private val whereToSeeRepository: WhereToSeeRepository
) {

    suspend operator fun invoke(): List<WhereToSee> =
        whereToSeeRepository.getWhereToSee()
}
