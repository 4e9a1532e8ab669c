/*
 * Suspending contract for auto-refill: list refills, save a RefillForm, read the tariff, delete
 * one by id, and check whether another may be added.
 */
package kz.zalvafen.finance.domain.repository

import kz.zalvafen.core.domain.Response
import kz.zalvafen.finance.domain.model.auto_refill.AvailableToAddRefill
import kz.zalvafen.finance.domain.model.auto_refill.Refill
import kz.zalvafen.finance.domain.model.auto_refill.RefillForm
import kz.zalvafen.finance.domain.model.auto_refill.RefillFormResponse
import kz.zalvafen.finance.domain.model.auto_refill.Tariff

interface RefillRepository {
    /**
     * Each method here wraps its result in Response, whereas the other repositories return plain
     * values.
     */
    suspend fun getRefills(): Response<List<Refill>>
    suspend fun setRefill(refillForm: RefillForm): Response<RefillFormResponse>
    suspend fun getTariff(): Response<Tariff>
    suspend fun deleteRefill(refillId: String): Response<Unit>
    suspend fun checkAvailableToAddRefill(): Response<AvailableToAddRefill>
}
