/*
 * Renders one receipt row with a label on the left and a right-aligned value on the right, both
 * resolved from ResourceText during composition. The highlighted flag switches both texts together
 * between an accented default-colour style and a regular tertiary-colour style. A preview shows
 * the plain variant inside Tele2AppTheme.
 */
package kz.zalvafen.eshop.presentation.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
fun ReceiptItemWidget(
    title: ResourceText,
    value: ResourceText,
    modifier: Modifier = Modifier,
    highlighted: Boolean = false,
) {
    // Both Text elements share this style and the colour below, so a row is never half
    // highlighted.
    val textStyle = if (highlighted) {
        LocalAppThemeV3.typography.bodyAccentLarge
    } else {
        LocalAppThemeV3.typography.bodyRegularMedium
    }
    val textColor = if (highlighted) {
        LocalAppThemeV3.color.textBaseDefault
    } else {
        LocalAppThemeV3.color.textBaseTertiary
    }

    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weights split the row width 2:1, so a 300 px row gives the label 200 px and the value
        // 100 px before padding. Longer text wraps within its share.
        Text(
            modifier = Modifier.weight(2f).testTagAsId("ReceiptItemWidgetLabel"),
            text = title.toStringCompose(),
            style = textStyle,
            color = textColor,
        )
        // Start padding keeps a gap from the label, and top padding moves the value down by
        // brandSpace100 from the centred position.
        Text(
            modifier = Modifier.weight(1f)
                .padding(start = LocalAppThemeV3.spacing.brandSpace300, top = LocalAppThemeV3.spacing.brandSpace100)
                .testTagAsId("ReceiptItemWidgetPrice"),
            text = value.toStringCompose(),
            style = textStyle,
            color = textColor,
            textAlign = TextAlign.End,
        )
    }
}

@Composable @Preview
private fun ReceiptItemWidgetPreview() {
    Tele2AppTheme {
        // Only the non-highlighted variant is previewed.
        ReceiptItemWidget(title = ResourceText.String("title"), value = ResourceText.String("value"), highlighted = false)
    }
}
