/*
 * Serves the current tariff and its device credit payments. Each comes from its own remote call
 * and is converted by its own mapper. The two methods share no state here, so the order of calls
 * does not matter.
 */
package kz.talrevia.tariff.impl.data.repository

import kz.talrevia.tariff.impl.data.mapper.CreditPaymentApiModelMapper
import kz.talrevia.tariff.impl.data.mapper.TariffInfoApiModelMapper
import kz.talrevia.tariff.impl.data.source.remote.MyTariffNetworkDataSource
import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.talrevia.tariff.impl.domain.repository.MyTariffRepository
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

internal class DefaultMyTariffRepository(
    private val myTariffNetworkDataSource: MyTariffNetworkDataSource,
    private val tariffInfoApiModelMapper: TariffInfoApiModelMapper,
    private val creditPaymentApiModelMapper: CreditPaymentApiModelMapper
) : MyTariffRepository {
    override suspend fun getTariffInfo(): TariffInfo {
        val response = myTariffNetworkDataSource.getTariffInfo()
        return tariffInfoApiModelMapper.map(response)
    }

    /**
     * Returns null whenever the credit mapper does, so callers must handle the absent case.
     */
    override suspend fun getCreditPayments(): TariffDeviceCreditPayment? {
        val response = myTariffNetworkDataSource.getCreditPayments()
        return creditPaymentApiModelMapper.map(response)
    }
}
