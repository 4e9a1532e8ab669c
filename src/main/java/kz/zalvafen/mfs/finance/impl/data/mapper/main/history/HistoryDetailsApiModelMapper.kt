/*
 * Converts one history entry from its API model into the domain History.HistoryDetails and fills
 * every missing value with a default, so the domain object carries no nulls.
 * HistoryContentApiModelMapper calls it once for each element of the history list. Because the
 * input type is nullable, a null element still gives a details object with empty strings, a fee of
 * 0.0 and availableToFavorite false.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.main.history

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.main.history.HistoryContentApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.main.history.History

internal class HistoryDetailsApiModelMapper :
    Mapper<HistoryContentApiModel.HistoryDetailsApiModel?, History.HistoryDetails>() {

    override fun map(from: HistoryContentApiModel.HistoryDetailsApiModel?): History.HistoryDetails {
        // The API field created becomes createdDate. A missing amountColor reaches getColorByName
        // as an empty string, so the color then depends on how that function treats an unknown
        // name.
        return History.HistoryDetails(
            id = from?.id.orEmpty(),
            type = from?.type.orEmpty(),
            serviceCode = from?.serviceCode.orEmpty(),
            originalId = from?.originalId.orEmpty(),
            recipient = from?.recipient.orEmpty(),
            imageLink = from?.imageLink.orEmpty(),
            categoryImageLink = from?.categoryImageLink.orEmpty(),
            title = from?.title.orEmpty(),
            subTitle = from?.subTitle.orEmpty(),
            fee = from?.fee ?: 0.0,
            qrCode = from?.qrCode.orEmpty(),
            ticketNumber = from?.ticketNumber.orEmpty(),
            transport = from?.transport.orEmpty(),
            amount = from?.amount.orEmpty(),
            amountFormatted = from?.amountFormatted.orEmpty(),
            createdDate = from?.created.orEmpty(),
            amountColor = History.AmountColor.getColorByName(from?.amountColor.orEmpty()),
            availableToFavorite = from?.availableToFavorite ?: false,
        )
    }
}
