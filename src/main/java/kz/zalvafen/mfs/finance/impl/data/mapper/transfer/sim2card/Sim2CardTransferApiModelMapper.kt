/*
 * Extracts the created sim-to-card transfer's id and frame URL from a possibly null response.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardTransferApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardTransfer

class Sim2CardTransferApiModelMapper : Mapper<Sim2CardTransferApiModel?, Sim2CardTransfer>() {

    override fun map(from: Sim2CardTransferApiModel?): Sim2CardTransfer {
        // A missing transfer or id gives -1, and a missing URL gives empty text, so callers never
        // get null here.
        return Sim2CardTransfer(
            id = from?.transfer?.id ?: -1,
            frameUrl = from?.transfer?.frameUrl.orEmpty()
        )
    }
}
