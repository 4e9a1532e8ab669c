/*
 * Declares a suspending fetch of one numbered step page for a service and account. The pump and
 * fuel ids default to null.
 */
package kz.zalvafen.mfs.finance.impl.domain.repository

import kz.zalvafen.mfs.finance.impl.domain.model.payment.multistep.PaymentStepPage

interface PaymentStepRepository {

    suspend fun getStepPage(
        serviceCode: String,
        pageId: Int,
        account: String,
        pumpId: String? = null,
        fuelId: String? = null
    ): PaymentStepPage
}
