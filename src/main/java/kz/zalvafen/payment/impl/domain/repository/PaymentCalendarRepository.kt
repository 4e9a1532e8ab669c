/*
 * Declares a suspending lookup that loads a contract's payment calendar by its contract id.
 */
package kz.zalvafen.payment.impl.domain.repository

import kz.zalvafen.payment.impl.domain.model.PaymentCalendar

internal interface PaymentCalendarRepository {

    suspend fun getPaymentCalendar(contractId: String): PaymentCalendar
}
