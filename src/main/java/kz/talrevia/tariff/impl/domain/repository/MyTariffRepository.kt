/*
 * Suspending reads of tariff info and device credit payments.
 */
package kz.talrevia.tariff.impl.domain.repository

import kz.talrevia.tariff.impl.domain.model.TariffInfo
import kz.zalvafen.payment.api.domain.models.TariffDeviceCreditPayment

interface MyTariffRepository {
    suspend fun getTariffInfo(): TariffInfo
    /**
     * May return null, which callers must handle.
     */
    suspend fun getCreditPayments(): TariffDeviceCreditPayment?
}
