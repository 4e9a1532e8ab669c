/*
 * Shows a right-aligned promotional price column: the new price in magenta brand title style and,
 * when an old price is given, the old price below it in small tertiary text with a line through
 * it. Both texts arrive already formatted, and the column and each line carry a test tag.
 */
package kz.talrevia.tariff.impl.presentation.screen.list.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun PromotionBlock(
    newPrice: String,
    oldPrice: String?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.testTagAsId("PromotionBlock"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.End,
    ) {
        Text(
            text = newPrice,
            modifier = Modifier.testTagAsId("PromotionBlockNewPriceText"),
            color = LocalAppThemeV3.color.coreTeleportColorMagenta6,
            textAlign = TextAlign.End,
            style = LocalAppThemeV3.typography.titleBrandMedium,
        )
        // A null oldPrice drops the second line, so only the new price shows; an empty string is
        // not null, so it still adds an empty struck-through line.
        if (oldPrice != null) {
            Text(
                text = oldPrice,
                modifier = Modifier.testTagAsId("PromotionBlockOldPriceText"),
                color = LocalAppThemeV3.color.textBaseTertiary,
                textAlign = TextAlign.End,
                style = LocalAppThemeV3.typography.bodyAccentSmall.copy(textDecoration = TextDecoration.LineThrough),
            )
        }
    }
}
