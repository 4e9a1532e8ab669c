package kz.zalvafen.mfs.common.data.repository

import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.mfs.common.data.model.AddCardLinkApiModelRequest
import kz.zalvafen.mfs.common.data.network.EpayCardDataSource
import kz.zalvafen.mfs.common.domain.model.card.AddCardLink
import kz.zalvafen.mfs.common.domain.model.card.EpayPaymentType
import kz.zalvafen.mfs.common.domain.repository.EpayCardRepository

internal class DefaultEpayCardRepository(
    private val dataSource: EpayCardDataSource,
    private val userSessionRepository: UserSessionRepository
) : EpayCardRepository {

    override suspend fun getAddCardLink(
        epayPaymentType: EpayPaymentType,
        amount: Int,
        msisdn: String?
    ): AddCardLink {
        // A null msisdn falls back to the session msisdnNumber. The payment type is sent as its
        // enum constant name, so renaming a constant changes the request.
        val requestModel = AddCardLinkApiModelRequest(
            amount,
            msisdn ?: userSessionRepository.getMsisdnNumber(),
            epayPaymentType.name
        )
        val response = dataSource.getAddCardLink(requestModel)
        // A missing link or replenishment id becomes an empty string rather than an error.
        return AddCardLink(
            response.data?.epayLink.orEmpty(),
            response.data?.replenishmentId.orEmpty()
        )
    }
}
