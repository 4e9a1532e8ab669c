/*
 * Turns an adding-participant API model into its domain model. The code string becomes an enum
 * constant, the text fields and icon pass through, and only the first button is kept, mapped by
 * the injected button mapper.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import java.util.Locale

import kz.talrevia.sharing.impl.donor.data.model.AddingParticipantApiModel
import kz.talrevia.sharing.impl.donor.domain.model.AddingParticipant
import kz.zalvafen.core.domain.formatter.Mapper

class AddingParticipantApiModelMapper(
    private val addingParticipantButtonApiModelMapper: AddingParticipantButtonApiModelMapper,
) : Mapper<AddingParticipantApiModel, AddingParticipant>() {

    /**
     * Получение UI модели [AddingParticipant] из данных [AddingParticipantApiModel]
     */
    override fun map(from: AddingParticipantApiModel): AddingParticipant {
        // Code is upper-cased with Locale.ROOT before valueOf, so "abc" is tried as "ABC". A null
        // code, or one naming no constant (runCatching turns the thrown exception into null),
        // becomes UNKNOWN. A null or empty button list gives a null button.
        return AddingParticipant(
            code = from.code?.uppercase(Locale.ROOT)?.let { runCatching { AddingParticipant.Code.valueOf(it) }.getOrNull() }
                ?: AddingParticipant.Code.UNKNOWN,
            title = from.title,
            subtitle = from.subtitle,
            iconUrl = from.icon,
            button = from.buttons?.firstOrNull()?.let(addingParticipantButtonApiModelMapper::map),
        )
    }
}
