/*
 * Gets the update dates from the dates repository, wrapped in ResultWrapper, so callers handle
 * that wrapper themselves.
 */
package gal.xunta.birding.usescases

import gal.xunta.birding.data.api.ResultWrapper
import gal.xunta.birding.data.repository.DatesRepository
import gal.xunta.birding.domain.DatesUpdate

class GetUpdateDates(private val datesRepository: DatesRepository) {

    suspend operator fun invoke(): ResultWrapper<DatesUpdate> = datesRepository.getUpdateDates()
}
