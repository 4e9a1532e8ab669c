package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.compose.foundation.layout.Arrangement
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
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingComparison

// Standard tariff widget: a titled column of comparison rows, each with a title and a value.

//region Standard tariff

@Composable
private fun StandardTariffWidget(
    modifier: Modifier = Modifier,
    title: String = String.empty,
    items: ImmutableList<RoamingComparison> = ImmutableList<RoamingComparison>()
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A Spacer with only top padding measures as that padding, giving a paddingL gap above the
        // title.
        Spacer(modifier = Modifier.padding(top = LocalAppTheme.spacing.paddingL))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagAsId("RoamingScreenStandardTariffTitle"),
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.mediumMedium
            )
        }
        Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeXS))

        // Test tags carry the list index, so they follow position rather than item. An empty list
        // leaves only the title and its spacers.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .testTagAsId("RoamingScreenStandardTariffItem_$index")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2f and 1f split the row's free width two to one between title and value.
                // For example, 300dp left after padding gives the title 200dp and the value 100dp.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Capped at two lines with an ellipsis, so a long title cannot make its row
                    // taller than two lines of this style.
                    Text(
                        text = item.title,
                        modifier = Modifier.testTagAsId("RoamingScreenStandardTariffItem_${index}_Title"),
                        color = LocalAppTheme.colors.colorTextTertiary,
                        style = LocalAppTheme.typographies.mediumRegular,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    // No line cap here, so a long value wraps inside its narrower third and sets
                    // the row height.
                    Text(
                        text = item.value,
                        modifier = Modifier.testTagAsId("RoamingScreenStandardTariffItem_${index}_Value"),
                        color = LocalAppTheme.colors.colorText,
                        style = LocalAppTheme.typographies.mediumMedium,
                    )
                }
            }

            // Added after every item, including the last, so the widget ends with a sizeXS gap.
            Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeXS))
        }
    }
}

//endregion
