/*
 * Chooses how a message header is shown from its header text and status. The status is looked up
 * by name in StatusColor, and a missing or unknown status counts as no color. The formatted
 * created time is the timestamp in every case, or empty when createdAt is missing.
 */
package kz.zalvafen.notifications.pushes.data.mapper

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.util.ext.isNull
import kz.zalvafen.notifications.pushes.data.model.ContentApiModel
import kz.zalvafen.notifications.pushes.domain.ext.formatAsTime
import kz.zalvafen.notifications.pushes.domain.model.StatusColor
import kz.zalvafen.notifications.pushes.presentation.model.MessageHeaderType

class ContentApiModelToMessageHeaderTypeMapper : Mapper<ContentApiModel?, MessageHeaderType>() {

    override fun map(from: ContentApiModel?): MessageHeaderType {
        val headerColor = runCatching { StatusColor.valueOf(from?.status.orEmpty()) }.getOrElse { null }
        val headerText = from?.header
        val headerTitle = from?.createdAt?.formatAsTime() ?: ""

        // Blank or missing header text wins over any color. Otherwise a known color other than
        // WHITE gives a colored header, and WHITE or no color falls back to the default header;
        // for example status "WHITE" with text "Hi" gives DefaultHeader.
        return when {
            headerText.isNullOrBlank() -> MessageHeaderType.NoHeader(headerTitle)

            headerColor != StatusColor.WHITE && !headerColor.isNull() -> {
                MessageHeaderType.ColoredHeader(
                    timeStamp = headerTitle,
                    color = headerColor ?: StatusColor.WHITE,
                    text = headerText,
                )
            }

            else -> {
                MessageHeaderType.DefaultHeader(
                    timeStamp = headerTitle,
                    text = headerText,
                )
            }
        }
    }
}
