/*
 * Renders a titled list of roaming comparison rows, or shimmering placeholder blocks while data is
 * missing. The title and the items are checked separately, so a real title can sit above
 * placeholder rows and the other way round. Each loaded row splits its width between the item's
 * title and its value.
 */
package kz.talrevia.roaming.impl.root.presentation.composable

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme
import kz.talrevia.roaming.impl.root.domain.models.details.RoamingComparisonDataModel
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The title placeholder takes half of the available width.
 */
private const val MAX_WIDTH_FRACTION_50 = 0.5f
/**
 * Number of placeholder rows drawn while items is empty; three 60dp blocks, each followed by an
 * 8dp gap.
 */
private const val REPEAT_COUNT = 3

@Composable
fun StandardTariff(
    modifier: Modifier = Modifier,
    title: String = String.empty,
    items: List<RoamingComparisonDataModel> = emptyList()
) {
    Column(modifier = modifier.fillMaxWidth()) {

        // A padding-only Spacer has no content, so its top padding acts as a 16dp vertical gap.
        Spacer(modifier = Modifier.padding(top = 16.dp))

        // An empty title is treated as not yet loaded, so a shimmer bar stands in for the text.
        if (title.isEmpty()) {
            // The horizontal padding comes before shimmerEffect, so the shimmer is inset 16dp on
            // each side within the 24dp-high box.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth(MAX_WIDTH_FRACTION_50)
                    .height(24.dp)
                    .padding(horizontal = 16.dp)
                    .shimmerEffect(),
            )
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
            ) {
                Text(
                    modifier = Modifier.testTagAsId("RoamingMainPageScreenStandardTariffTitle + $title"),
                    text = title,
                    color = LegacyAppTheme.legacyColors.textDisabled,
                    style = LegacyAppTheme.legacyTypographies.body1Medium,
                )
            }
        }

        Spacer(modifier = Modifier.padding(top = 16.dp))

        // An empty list shows placeholders instead of rows.
        if (items.isEmpty()) {
            repeat(REPEAT_COUNT) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp)
                        .padding(horizontal = 16.dp)
                        .shimmerEffect(),
                )
                Spacer(modifier = Modifier.padding(top = 8.dp))
            }
        } else {
            items.forEachIndexed { index, item ->
                Row(
                    modifier = Modifier
                        .testTagAsId("RoamingMainPageScreenStandardTariffTariffItemIndex + $index")
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                ) {
                    // Weights 2f and 1f give the title two thirds and the value one third of the
                    // padded row; for a 300dp row that is 200dp and 100dp.
                    Column(modifier = Modifier.weight(2f)) {
                        // Long titles are cut to two lines with an ellipsis; the value text has no
                        // line limit.
                        Text(
                            modifier = Modifier.testTagAsId("RoamingMainPageScreenStandardTariffTariffItemTitle + ${item.title}"),
                            text = item.title,
                            color = LegacyAppTheme.legacyColors.textPrimary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = LegacyAppTheme.legacyTypographies.bodyLight
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        horizontalAlignment = Alignment.End,
                    ) {
                        Text(
                            modifier = Modifier.testTagAsId("RoamingMainPageScreenStandardTariffTariffItemValue}"),
                            text = item.value,
                            color = LegacyAppTheme.legacyColors.textPrimary,
                            style = LegacyAppTheme.legacyTypographies.body1Medium,
                        )
                    }
                }

                // The 16dp gap follows every row, including the last.
                Spacer(modifier = Modifier.padding(top = 16.dp))
            }
        }
    }
}
