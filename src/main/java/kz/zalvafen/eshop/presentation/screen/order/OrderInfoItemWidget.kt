/*
 * Renders one DocumentInfoDvo as a full-width column with padding from the theme's spacing tokens.
 * The label is resolved from its string resource and shown in a tertiary color. The value text is
 * shown as given, below it, in a larger accent style. Each Text gets a test tag made from
 * testTagPrefix, a fixed marker and either the label resource id or the value text.
 */
package kz.zalvafen.eshop.presentation.screen.order

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.presentation.model.DocumentInfoDvo

@Composable
fun OrderInfoItem(
    item: DocumentInfoDvo,
    testTagPrefix: String,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            )
    ) {
        // The tag uses the label's integer resource id, not the resolved text, so it stays the
        // same across locales.
        Text(
            modifier = Modifier.testTagAsId(testTagPrefix + "ItemLabel_" + item.label),
            text = stringResource(item.label),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
        // The tag embeds the displayed value, so it changes whenever the value changes.
        Text(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace100)
                .testTagAsId(testTagPrefix + "ItemValue_" + item.value),
            text = item.value,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge
        )
    }
}
