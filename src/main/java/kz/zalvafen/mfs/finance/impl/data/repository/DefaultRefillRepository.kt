/*
 * Implements the refill repository by calling RefillDataSource and converting its API models into
 * domain models through the injected mappers. Each read unwraps the response's data and falls back
 * to a default or empty result when the response or its data is null, so none of these methods
 * returns null. Deletion instead passes its response to getBodyNullOrThrow.
 */
package kz.zalvafen.mfs.finance.impl.data.repository

import kz.zalvafen.core.api.extension.getBodyNullOrThrow
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.ConnectedPhoneApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillFormApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.refill.RefillFormResponseApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.mapper.tariff.TariffApiModelMapper
import kz.zalvafen.mfs.finance.impl.data.network.RefillDataSource
import kz.zalvafen.mfs.finance.impl.domain.model.refill.ConnectedPhone
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Refill
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillForm
import kz.zalvafen.mfs.finance.impl.domain.model.refill.RefillFormResponse
import kz.zalvafen.mfs.finance.impl.domain.model.refill.Tariff
import kz.zalvafen.mfs.finance.impl.domain.repository.RefillRepository

internal class DefaultRefillRepository(
    private val dataSource: RefillDataSource,
    private val refillFormApiModelMapper: RefillFormApiModelMapper,
    private val refillResponseApiMapper: RefillFormResponseApiModelMapper,
    private val tariffApiModelMapper: TariffApiModelMapper,
    private val refillApiModelMapper: RefillApiModelMapper,
    private val connectedPhoneApiModelMapper: ConnectedPhoneApiModelMapper,
) : RefillRepository {

    override suspend fun setRefill(refillForm: RefillForm): RefillFormResponse {
        // The form is mapped to its API model before sending. A missing response or missing data
        // yields a default RefillFormResponse rather than an error.
        val apiModel= dataSource.setRefill(refillFormApiModelMapper.map(refillForm))
        return apiModel?.data?.let {
            refillResponseApiMapper.map(it)
        } ?: RefillFormResponse()
    }

    override suspend fun getTariff(phone: String): Tariff {
        val apiModel = dataSource.getTariff(phone)
        // A null response or null data gives a Tariff with an empty list.
        return apiModel?.data?.let {
            tariffApiModelMapper.map(it)
        } ?: Tariff(emptyList())
    }

    override suspend fun getRefills(): List<Refill> {
        // Null entries are dropped by mapNotNull, so [a, null, b] maps to two refills. A null
        // response, data or refills list gives an empty list.
        val apiModel = dataSource.getRefills()
        return apiModel?.data?.let { model ->
            model.refills?.mapNotNull { it?.let { refillApiModelMapper.map(it) } }
        } ?: emptyList()
    }

    override suspend fun deleteRefill(refillId: String) {
        // The response body is discarded; the call is checked only through getBodyNullOrThrow.
        dataSource.deleteRefill(refillId).getBodyNullOrThrow()
    }

    override suspend fun getConnectedPhones(): List<ConnectedPhone> {
        val apiModel = dataSource.getConnectedPhones()
        // Uses the same null handling as getRefills, applied to items.
        return apiModel?.data?.let { model ->
            model.items?.mapNotNull { it?.let { connectedPhoneApiModelMapper.map(it) } }
        } ?: emptyList()
    }
}
