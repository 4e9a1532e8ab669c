/*
 * Renders one history entry as a rounded card whose value text takes its color from a color string
 * carried on the entry. AlgaHistoryItemWidget insets and fills a Box with theme tokens, turns the
 * entry's color string into a Compose Color, and passes the entry's texts to DataWidget. The
 * private preview shows three sample entries inside TalreviaAppThemeV3.
 */
package kz.talrevia.alga.impl.presentation.widget.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.talrevia.alga.impl.domain.model.history.AlgaHistoryInfo
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
fun AlgaHistoryItemWidget(
    item: AlgaHistoryInfo.History,
    modifier: Modifier = Modifier,
) {
    // Both paddings come before background, so the fill is drawn inside them: the card is inset
    // from the sides, and the bottom gap separates stacked cards.
    Box(
        modifier = modifier
            .testTagAsId("AlgaHistoryItemWidget")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val defaultColor = LocalAppThemeV3.color.textBaseDefault
        // Falls back to the default text color when the item's color can't be parsed
        val contentColor = remember(item.color) {
            // runCatching turns any exception from parsing into null. For example, "#0FB242" gives
            // an opaque green, while a malformed string such as "0FB242" without the hash throws
            // and ends up as defaultColor.
            kotlin.runCatching {
                Color(android.graphics.Color.parseColor(item.color))
            }.getOrNull() ?: defaultColor
        }
        // Only the value color is overridden. Every other color comes from DataContentDefaults.
        DataWidget(
            DataContentItem(
                item.title,
                false,
                item.earned,
                item.subtitle,
                item.additionalText
            ),
            colors = DataContentDefaults.colors(
                valueColor = contentColor
            )
        )
    }
}

@Composable
private fun AlgaHistoryItemWidgetPreview() {
    TalreviaAppThemeV3 {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The three samples cover a null additionalText, a present additionalText and a zero
            // earned value with a dark color.
            AlgaHistoryItemWidget(
                item = AlgaHistoryInfo.History(
                    title = "10 360 шагов",
                    additionalText = null,
                    subtitle = "17 марта",
                    earned = "+500 МБ",
                    color = "#0FB242"
                )
            )

            AlgaHistoryItemWidget(
                item = AlgaHistoryInfo.History(
                    title = "10 360 шагов",
                    additionalText = "в бонусном месте",
                    subtitle = "16 марта",
                    earned = "+1 ГБ",
                    color = "#E73389"
                )
            )

            AlgaHistoryItemWidget(
                item = AlgaHistoryInfo.History(
                    title = "1 360 шагов",
                    additionalText = null,
                    subtitle = "15 марта",
                    earned = "0 МБ",
                    color = "#121517"
                )
            )
        }
    }
}
