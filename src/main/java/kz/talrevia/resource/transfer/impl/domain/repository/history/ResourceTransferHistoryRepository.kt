/*
 * Declares a suspending lookup of transfer history between a start date and an end date, both
 * passed as strings.
 */
package kz.talrevia.resource.transfer.impl.domain.repository.history

import kz.talrevia.resource.transfer.impl.domain.model.history.ResourceTransferHistory

internal interface ResourceTransferHistoryRepository {

    suspend fun getHistory(startDate: String, endDate: String): ResourceTransferHistory

}
