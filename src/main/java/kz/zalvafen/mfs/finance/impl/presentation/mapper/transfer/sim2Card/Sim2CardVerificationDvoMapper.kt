/*
 * Builds the presentation model of a Sim2Card verification screen from its domain model, copying
 * title, subtitle, agreement, button text and verification link unchanged and rebuilding the
 * instruction list.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.sim2Card

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.sim2card.Sim2CardVerification
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.sim2card.Sim2CardVerificationDvo

class Sim2CardVerificationDvoMapper : Mapper<Sim2CardVerification, Sim2CardVerificationDvo>() {
    override fun map(from: Sim2CardVerification): Sim2CardVerificationDvo {
        return with(from) {
            Sim2CardVerificationDvo(
                title = title,
                subtitle = subtitle,
                agreement = agreement,
                buttonText = buttonText,
                verificationLink = verificationLink,
                instructions = instructions.map {
                    // Makes one InstructionDvo per domain instruction, in the same order; an empty
                    // instruction list gives an empty list.
                    Sim2CardVerificationDvo.InstructionDvo(
                        title = it.title,
                        subtitle = it.subtitle,
                    )
                },
            )
        }
    }
}
