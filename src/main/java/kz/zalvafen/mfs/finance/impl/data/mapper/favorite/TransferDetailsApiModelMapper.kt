/*
 * Converts a nullable transfer-details response into domain TransferDetails, which holds the
 * recipient phone and the amount.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.favorite

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.favorite.TransferDetailsApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.TransferDetails

/**
 * Data api mapper of [TransferDetailsApiModel] to [TransferDetails].
 */
class TransferDetailsApiModelMapper : Mapper<TransferDetailsApiModel?, TransferDetails>() {
    /**
     * Both values stay strings. A null response or a null field gives an empty string, not null.
     */
    override fun map(from: TransferDetailsApiModel?): TransferDetails = TransferDetails(
        toPhone = from?.toPhone.orEmpty(),
        amount = from?.amount.orEmpty()
    )
}
