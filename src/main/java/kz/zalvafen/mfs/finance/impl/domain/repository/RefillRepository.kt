/*
 * Declares suspending calls for connected phones, the tariff of a phone, and the list of refills.
 * A refill is created from a RefillForm and removed by its String id.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.refill.ConnectedPhone
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Refill
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Tariff

interface RefillRepository {

    suspend fun getConnectedPhones(): List<ConnectedPhone>
    suspend fun getTariff(phone: String): Tariff
    suspend fun getRefills(): List<Refill>
    /**
     * Returns a RefillFormResponse, while deleteRefill returns nothing.
     */
    suspend fun setRefill(refillForm: RefillForm): RefillFormResponse
    suspend fun deleteRefill(refillId: String)
}
