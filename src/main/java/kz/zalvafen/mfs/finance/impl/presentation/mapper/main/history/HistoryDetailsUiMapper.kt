/*
 * Maps a payment history detail record into the shared HistoryDetailsUi model. Most fields are
 * copied directly, and the two enum-like values are converted through the UI model's own lookup
 * helpers.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.main.history

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.common.presentation.model.history.HistoryDetailsUi
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History

class HistoryDetailsUiMapper() : Mapper<History.HistoryDetails, HistoryDetailsUi>() {

    override fun map(from: History.HistoryDetails): HistoryDetailsUi {
        return HistoryDetailsUi(
            id = from.id,
            type = HistoryDetailsUi.Type.getType(from.type),
            serviceCode = from.serviceCode,
            originalId = from.originalId,
            recipient = from.recipient,
            imageLink = from.imageLink,
            categoryImageLink = from.categoryImageLink,
            title = from.title,
            subTitle = from.subTitle,
            amountFormatted = from.amountFormatted,
            createdDate = from.createdDate,
            amountColor = HistoryDetailsUi.AmountColor.getAmountColor(from.amountColor.name),
            fee = from.fee,
            qrCode = from.qrCode,
            transport = from.transport,
            ticketNumber = from.ticketNumber,
            availableToFavorite = from.availableToFavorite,
        )
    }
}
