/*
 * Builds the optional bottom sheet for the notification email content, returning null unless the
 * raw sheet has a title, a subtitle and at least one button the shared button mapper accepted.
 */
package kz.talrevia.settings.impl.data.mapper.email.content

import kz.talrevia.settings.impl.data.model.email.content.NotificationEmailContentApiModel
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button

class NotificationEmailBottomSheetApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
) : Mapper<NotificationEmailContentApiModel.BottomSheet?, NotificationEmailContent.BottomSheet?>() {

    override fun map(from: NotificationEmailContentApiModel.BottomSheet?): NotificationEmailContent.BottomSheet? {
        // Buttons are mapped before validation because the check needs the converted list; a null
        // sheet or null button list gives an empty list, which fails validation.
        val buttons = from?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty()

        if (!isValidData(from, buttons)) {
            return null
        }

        // The assertions are covered by isValidData; an empty title or subtitle still passes,
        // since only null is checked.
        return NotificationEmailContent.BottomSheet(
            title = from!!.title!!,
            subtitle = from.subtitle!!,
            buttons = buttons,
        )
    }

    private fun isValidData(
        bottomSheet: NotificationEmailContentApiModel.BottomSheet?,
        buttons: List<Button>,
    ): Boolean {
        return bottomSheet != null &&
                bottomSheet.title != null &&
                bottomSheet.subtitle != null &&
                buttons.isNotEmpty()
    }
}
