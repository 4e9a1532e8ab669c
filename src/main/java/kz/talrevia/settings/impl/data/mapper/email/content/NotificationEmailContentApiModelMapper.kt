/*
 * Converts the wrapped notification email response into domain content, or null when the data is
 * absent or incomplete. Buttons go through the shared button mapper and the bottom sheet through
 * its own mapper, whose null result does not reject the content.
 */
package kz.talrevia.settings.impl.data.mapper.email.content

import kz.talrevia.settings.impl.data.model.email.content.NotificationEmailContentApiModel
import kz.talrevia.settings.impl.domain.model.email.content.NotificationEmailContent
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.model.button.Button

class NotificationEmailContentApiModelMapper(
    private val buttonApiModelMapper: ButtonApiModelMapper,
    private val bottomSheetApiModelMapper: NotificationEmailBottomSheetApiModelMapper,
) : Mapper<DataApiModel<NotificationEmailContentApiModel>, NotificationEmailContent?>() {

    override fun map(from: DataApiModel<NotificationEmailContentApiModel>): NotificationEmailContent? {
        val notificationEmail = from.data
        val buttons = notificationEmail?.buttons?.mapNotNull { buttonApiModelMapper.map(it) }.orEmpty()

        if (!isValidData(notificationEmail, buttons)) {
            return null
        }

        // Status and description assertions are guarded by isValidData; errorText and
        // placeholderText pass through as nullable. Status is parsed again here, with the same
        // result as in the check.
        return NotificationEmailContent(
            status = notificationEmail!!.status.getTypeOrUnknown(),
            description = notificationEmail.description!!,
            errorText = notificationEmail.errorText,
            placeholderText = notificationEmail.placeholderText,
            buttons = buttons,
            bottomSheet = bottomSheetApiModelMapper.map(notificationEmail.bottomSheet),
        )
    }

    private fun isValidData(
        notificationEmail: NotificationEmailContentApiModel?,
        buttons: List<Button>,
    ): Boolean {
        return notificationEmail != null &&
                notificationEmail.status.getTypeOrUnknown() != NotificationEmailContent.Status.UNKNOWN &&
                notificationEmail.description != null &&
                buttons.isNotEmpty()
    }

    private fun String?.getTypeOrUnknown(): NotificationEmailContent.Status {
        if (this == null) return NotificationEmailContent.Status.UNKNOWN
        // The server value is uppercased first, so "active" and "ACTIVE" both reach valueOf as
        // "ACTIVE"; valueOf throws for a name with no constant, which runCatching turns into null
        // and then UNKNOWN.
        val status = runCatching {
            NotificationEmailContent.Status.valueOf(uppercase())
        }.getOrNull()
        return status ?: NotificationEmailContent.Status.UNKNOWN
    }
}
