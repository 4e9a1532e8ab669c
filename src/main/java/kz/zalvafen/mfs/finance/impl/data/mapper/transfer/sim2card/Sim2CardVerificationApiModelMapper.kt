/*
 * Builds the sim-to-card verification screen from a possibly null response. It fills the screen
 * texts, the first button's title and action, and the instruction list, using empty text wherever
 * a value is absent.
 */
package kz.zalvafen.mfs.finance.impl.data.mapper.transfer.sim2card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.data.model.transfer.sim2card.Sim2CardVerificationApiModel
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardVerification

class Sim2CardVerificationApiModelMapper :
    Mapper<Sim2CardVerificationApiModel?, Sim2CardVerification>() {

    override fun map(from: Sim2CardVerificationApiModel?): Sim2CardVerification {
        return Sim2CardVerification(
            title = from?.screen?.title.orEmpty(),
            subtitle = from?.screen?.subtitle.orEmpty(),
            agreement = from?.screen?.agreement.orEmpty(),
            buttonText = from?.screen?.buttons?.firstOrNull()?.title.orEmpty(),
            verificationLink = from?.screen?.buttons?.firstOrNull()?.action.orEmpty(),
            instructions = from?.screen?.instructions?.mapNotNull { instruction ->
                if (instruction?.title.isNullOrBlank() && instruction?.subtitle.isNullOrBlank())
                    null
                else
                    Sim2CardVerification.Instruction(
                        title = instruction?.title.orEmpty(),
                        subtitle = instruction?.subtitle.orEmpty()
                    )
            } ?: emptyList()
        )
    }
}
