/*
 * Copies the five fields of a deletion-confirmation API model into the domain model unchanged:
 * title, subtitle, both button fields and icon.
 */
package kz.talrevia.sharing.impl.donor.data.mapper

import kz.talrevia.sharing.impl.donor.data.model.DeletionConfirmationApiModel
import kz.talrevia.sharing.impl.donor.domain.model.DeletionConfirmation
import kz.zalvafen.core.domain.formatter.Mapper

class DeletionConfirmationApiModelMapper : Mapper<DeletionConfirmationApiModel, DeletionConfirmation>() {

    /**
     * Получение UI модели [DeletionConfirmation] из данных [DeletionConfirmationApiModel]
     */
    override fun map(from: DeletionConfirmationApiModel): DeletionConfirmation {
        // No field gets a fallback here, unlike the mappers in this package that turn a null title
        // or subtitle into an empty string.
        return DeletionConfirmation(
            title = from.title,
            subtitle = from.subtitle,
            connectButton = from.connectButton,
            cancelButton = from.cancelButton,
            icon = from.icon
        )
    }
}
