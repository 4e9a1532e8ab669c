/*
 * Shows a description string as one padded text block whose spacing, color and typography come
 * from the current V3 app theme. Two previews render it with placeholder text under two different
 * theme wrappers, so it can be checked in each.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun DetailsWidget(
    description: String,
) {
    // Padding and item spacing are theme spacing tokens; the spacing only shows if more children
    // join the single Text.
    Column(
        modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300)
    ) {
        // The test tag gives UI tests a fixed id for finding the description.
        Text(
            text = description,
            modifier = Modifier.testTagAsId("DetailsSectionDescription"),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium
        )
    }
}

@Preview
@Composable
private fun DetailsWidgetPreview() {
    // The theme values read inside DetailsWidget come from the enclosing theme wrapper, so each
    // preview shows that theme's styling.
    Tele2AppThemeV3 {
        DetailsWidget(
            description = LoremIpsum(10).values.joinToString(" ")
        )
    }
}

@Preview
@Composable
private fun TalreviaDetailsWidgetPreview() {
    TalreviaAppThemeV3 {
        DetailsWidget(
            description = LoremIpsum(10).values.joinToString(" ")
        )
    }
}
