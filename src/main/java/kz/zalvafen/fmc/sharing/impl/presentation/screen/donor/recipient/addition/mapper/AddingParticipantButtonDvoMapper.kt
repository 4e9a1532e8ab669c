/*
 * Maps a domain Button to an AddingParticipantButtonDvo by copying its title and code unchanged,
 * one button at a time.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.recipient.addition.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.fmc.sharing.api.presentation.model.AddingParticipantButtonDvo

class AddingParticipantButtonDvoMapper : Mapper<Button, AddingParticipantButtonDvo>() {

    override fun map(from: Button): AddingParticipantButtonDvo {
        return AddingParticipantButtonDvo(
            title = from.title,
            code = from.code
        )
    }
}
