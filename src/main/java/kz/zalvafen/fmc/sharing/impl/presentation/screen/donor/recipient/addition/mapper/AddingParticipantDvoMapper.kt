package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantDvo
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.AddingParticipant
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.edit.name.mapper.RecipientEditeNameInputDvoMapper

class AddingParticipantDvoMapper(
    private val addingParticipantButtonDvoMapper: AddingParticipantButtonDvoMapper,
    private val recipientEditeNameInputDvoMapper: RecipientEditeNameInputDvoMapper,
) : Mapper<AddingParticipant, AddingParticipantDvo>() {

    /**
     * code is the enum constant name of the domain code; url is passed through. Buttons and
     * inputs keep their order, and empty lists stay empty.
     */
    override fun map(from: AddingParticipant): AddingParticipantDvo {
        return AddingParticipantDvo(
            code = from.code.name,
            title = from.title,
            subtitle = from.subtitle,
            icon = from.icon,
            url = from.url,
            tips = from.tips,
            buttons = from.buttons.map(addingParticipantButtonDvoMapper::map),
            inputs = from.inputs.map(recipientEditeNameInputDvoMapper::map)
        )
    }
}
