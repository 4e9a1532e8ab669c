/*
 * Requests a link for adding a card through Epay and wraps the response's link and invoice id into
 * AddCardLink.
 */
package kz.zalvafen.finance.data.repository

import kz.zalvafen.finance.data.network.EpayCardDataSource
import kz.zalvafen.finance.data.storage.CredentialHolder
import kz.zalvafen.finance.domain.model.auto_refill.AddCardLink
import kz.zalvafen.finance.domain.model.auto_refill.EpayPaymentType
import kz.zalvafen.finance.domain.repository.EpayCardRepository

class DefaultEpayCardRepository(
    private val dataSource: EpayCardDataSource,
    private val credentialHolder: CredentialHolder
) : EpayCardRepository {

    override suspend fun getAddCardLink(epayPaymentType: EpayPaymentType, amount: Int?, phone: String?): AddCardLink {
        // A null phone falls back to the stored phone number; the payment type goes out as its
        // name and amount may be null.
        val response = dataSource.getAddCardLink(phone ?: credentialHolder.getPhoneNumber(), epayPaymentType.name, amount)
        return AddCardLink(response.epayLink, response.invoiceId)
    }

}
