/*
 * Draws the header above a message in one of three layouts, chosen by the subtype of
 * MessageHeaderType: a full-width colour band, a plain title row followed by a divider, or a lone
 * timestamp. Every colour, spacing and text style is read from LocalAppTheme, so the widget needs
 * an app theme above it in the composition. The private preview wraps one header of each kind in
 * Tele2AppTheme and stacks them in a column.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewFontScale
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.domain.model.StatusColor
import kz.zalvafen.notifications.pushes.presentation.model.MessageHeaderType
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Виджет, отображающий заголовок сообщения
 *
 * @param messageHeader Модель заголовка сообщения
 */
@Composable
internal fun MessageHeaderWidget(messageHeader: MessageHeaderType) {
    // Only the shape of the layout depends on the subtype; in all three branches the timestamp
    // keeps the same test tag, so UI tests can find it whichever header is shown.
    when (messageHeader) {
        is MessageHeaderType.ColoredHeader -> {
            // This `when` is used as an expression and has no else branch, so adding a new
            // StatusColor value will stop it compiling until that value is given a colour here.
            val backgroundColor = when (messageHeader.color) {
                StatusColor.GREEN -> LocalAppTheme.colors.green4
                StatusColor.YELLOW -> LocalAppTheme.colors.orange4
                StatusColor.RED -> LocalAppTheme.colors.red4
                StatusColor.WHITE -> LocalAppTheme.colors.colorFillLight
            }

            // Modifier order matters here: the bottom padding is applied before background, so
            // that gap stays outside the coloured band; the second padding comes after background,
            // so it insets the text within the colour.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = LocalAppTheme.spacing.paddingL)
                    .background(backgroundColor)
                    .padding(
                        horizontal = LocalAppTheme.spacing.paddingL,
                        vertical = LocalAppTheme.spacing.paddingM,
                    ),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Arrangement.SpaceBetween keeps this title at the start and pushes the timestamp
                // to the far end of the row.
                Text(
                    modifier = Modifier.testTagAsId(tag = "MessageHeaderText"),
                    text = messageHeader.text,
                    color = LocalAppTheme.colors.colorTextLight,
                    style = LocalAppTheme.typographies.mediumMedium,
                )

                // The timestamp uses the same light text colour as the title, so both stay
                // readable on the coloured band.
                Text(
                    modifier = Modifier.testTagAsId(tag = "MessageHeaderTimestampText"),
                    text = messageHeader.timeStamp,
                    color = LocalAppTheme.colors.colorTextLight,
                    style = LocalAppTheme.typographies.xSmallRegular,
                )
            }
        }
        is MessageHeaderType.DefaultHeader -> {
            // Here padding is applied on all four sides of the whole column, so the divider below
            // is inset by the same amount as the text.
            Column(modifier = Modifier.padding(LocalAppTheme.spacing.paddingL)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        modifier = Modifier.testTagAsId(tag = "MessageHeaderText"),
                        text = messageHeader.text,
                        color = LocalAppTheme.colors.colorText,
                        style = LocalAppTheme.typographies.mediumMedium,
                    )

                    // The tertiary colour and the smaller style make the timestamp less prominent
                    // than the title next to it.
                    Text(
                        modifier = Modifier.testTagAsId(tag = "MessageHeaderTimestampText"),
                        text = messageHeader.timeStamp,
                        color = LocalAppTheme.colors.colorTextTertiary,
                        style = LocalAppTheme.typographies.xSmallRegular,
                    )
                }

                // This spacer puts a paddingL gap between the title row and the divider.
                Spacer(Modifier.height(LocalAppTheme.spacing.paddingL))

                DividerWidget()
            }
        }
        is MessageHeaderType.NoHeader -> {
            // This branch has no title and no "MessageHeaderText" tag. fillMaxWidth combined with
            // TextAlign.End pins the time to the right edge. The bottom padding is the smaller
            // paddingS, and wrapContentHeight keeps the text at the bottom if it is given extra
            // height.
            Text(
                modifier = Modifier
                    .testTagAsId(tag = "MessageHeaderTimestampText")
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppTheme.spacing.paddingL,
                        top = LocalAppTheme.spacing.paddingL,
                        end = LocalAppTheme.spacing.paddingL,
                        bottom = LocalAppTheme.spacing.paddingS,
                    )
                    .wrapContentHeight(align = Alignment.Bottom),
                text = messageHeader.timeStamp,
                color = LocalAppTheme.colors.colorTextTertiary,
                textAlign = TextAlign.End,
                style = LocalAppTheme.typographies.xSmallRegular,
            )
        }
    }
}

/**
 * Пример
 */
@PreviewScreenSizes
@PreviewFontScale
@Composable
private fun MessageHeaderPreview() {
    // The theme wrapper supplies the LocalAppTheme values that every branch reads.
    Tele2AppTheme {
        Column {
            val defaultHeaderAlignment = MessageHeaderType.DefaultHeader(
                text = "Выравнивание бюджета",
                timeStamp = "11:58",
            )

            MessageHeaderWidget(messageHeader = defaultHeaderAlignment)

            val coloredHeaderLow = MessageHeaderType.ColoredHeader(
                text = "Выравнивание бюджета",
                timeStamp = "14:20",
                color = StatusColor.RED,
            )

            MessageHeaderWidget(messageHeader = coloredHeaderLow)

            // With StatusColor.WHITE the band is drawn with colorFillLight, which shows the
            // neutral version of the coloured header.
            val unknownSeparator =
                MessageHeaderType.ColoredHeader(
                    text = "Расход недоступен",
                    timeStamp = "11:58",
                    color = StatusColor.WHITE,
                )

            MessageHeaderWidget(messageHeader = unknownSeparator)

            // NoHeader takes only a timestamp, so this call renders the time-only layout.
            MessageHeaderWidget(messageHeader = MessageHeaderType.NoHeader("14:20"))
        }
    }
}
