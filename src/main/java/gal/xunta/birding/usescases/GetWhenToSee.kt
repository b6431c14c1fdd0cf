/*
 * Suspends while the repository returns the WhenToSee record whose start date matches the given
 * string.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.repository.WhenToSeeRepository
import gal.xunta.birding.domain.WhenToSee

class GetWhenToSee(private val whenToSeeRepository: WhenToSeeRepository) {

    suspend operator fun invoke(startDate: String): WhenToSee = whenToSeeRepository.getWhenToSeeByStartDate(startDate)
}
