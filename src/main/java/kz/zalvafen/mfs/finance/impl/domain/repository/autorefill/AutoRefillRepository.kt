/*
 * Declares the suspending data operations for automatic refills: loading the main page, loading
 * services and setup by id and type, creating and saving refills from request parameters, linking
 * a card to a service and deleting a subscription.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository.autorefill

import kz.zalvafen.mfs.common.domain.model.success.SuccessData
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillMainPage
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillServices
import kz.zalvafen.mfs.finance.impl.domain.model.refill.autorefill.AutoRefillSetup
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.autorefill.AutoRefillRequestParams

interface AutoRefillRepository {
    suspend fun deleteAutoRefillServices(subscriptionId: String): String
    suspend fun saveAutoRefillServiceChanges(id: String, cardId: String)
    suspend fun getAutoRefillServices(id: String, type: String): AutoRefillServices
    suspend fun getAutoRefillSetup(id: String, type: String): AutoRefillSetup
    suspend fun saveAutoRefillChanges(params: AutoRefillRequestParams)
    suspend fun getAutoRefillMainPage(): AutoRefillMainPage
    /**
     * Only creation hands back a SuccessData; the save operations return nothing.
     */
    suspend fun createAutoRefill(params: AutoRefillRequestParams): SuccessData
}
