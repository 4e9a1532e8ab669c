/*
 * Renders a vertical list of resources, one row per ResourceDvo with its name beside its detail,
 * styled with spacing, typography and colors from LocalAppThemeV3. Each row and each text gets a
 * test tag ending in the item's position, so UI tests can find entries by index.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.obm.offer.api.presentation.model.offer.ResourceDvo

@Composable
internal fun ResourcesWidget(
    resources: ImmutableList<ResourceDvo>
) {
    // The Column is neither lazy nor scrollable by itself, so every row is composed at once, and
    // an empty list still yields a padded, empty column.
    Column(
        modifier = Modifier
            .testTagAsId("ResourcesWidgetColumn")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
    ) {
        // Index i ends every test tag in this row, so the first item's name is tagged
        // ResourcesWidgetName0. Reordering the list changes which item a tag points at.
        resources.forEachIndexed { i, item ->
            Row(
                modifier = Modifier
                    .testTagAsId("ResourcesWidgetRow$i")
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200)
            ) {
                Text(
                    text = item.name,
                    modifier = Modifier.testTagAsId("ResourcesWidgetName$i"),
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                    color = LocalAppThemeV3.color.textBaseDefault
                )
                Text(
                    text = item.detail,
                    modifier = Modifier.testTagAsId("ResourcesWidgetDetail$i"),
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    color = LocalAppThemeV3.color.textBaseDefault
                )
            }
        }
    }
}
