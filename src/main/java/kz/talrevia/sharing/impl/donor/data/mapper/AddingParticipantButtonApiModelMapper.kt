/*
 * Copies an adding-participant button's code and title from the API model into the domain model,
 * unchanged.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.AddingParticipantButtonApiModel
import kz.talrevia.sharing.impl.donor.domain.model.AddingParticipantButton
import kz.zalvafen.core.domain.formatter.Mapper

class AddingParticipantButtonApiModelMapper : Mapper<AddingParticipantButtonApiModel, AddingParticipantButton>() {

    /**
     * Получение UI модели [AddingParticipantButton] из данных [AddingParticipantButtonApiModel]
     */
    override fun map(from: AddingParticipantButtonApiModel): AddingParticipantButton {
        // The code passes through as it is, with no enum lookup or UNKNOWN fallback as in the
        // other code-bearing mappers here, and neither field gets a default.
        return AddingParticipantButton(
            code = from.code,
            title = from.title,
        )
    }
}
