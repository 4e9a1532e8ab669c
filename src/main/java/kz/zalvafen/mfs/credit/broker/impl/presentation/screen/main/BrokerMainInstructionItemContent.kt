/*
 * Renders one numbered instruction row for a lazy list: the class holds the instruction strings,
 * and invoke, given a lazy item scope and an index, draws a circular badge with the 1-based step
 * number beside the instruction text. Test tags end in the index, so each row, badge and text can
 * be found by position.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

class BrokerMainInstructionItemContent(
    private val items: List<String>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, i: Int) {
        // The scope argument goes unused, and i must lie in 0 until items.size, or this lookup
        // throws IndexOutOfBoundsException.
        val uiInstruction = items[i]
        // Padding covers only start, top and end, so rows have no bottom gap and the next row's
        // top padding separates them.
        Row(
            modifier = Modifier
                .testTagAsId("BrokerMainScreenInstructionWidget_$i")
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400
                ),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top
        ) {
            // Round badge with the 1-based step number
            Box(
                modifier = Modifier
                    .size(24.dp)
                    .clip(CircleShape)
                    .background(LocalAppThemeV3.color.brandColor600),
                contentAlignment = Alignment.TopStart
            ) {
                // The text is centred in the 24 dp badge, overriding the box's TopStart alignment;
                // index 0 shows 1 and index 2 shows 3.
                Text(
                    modifier = Modifier
                        .testTagAsId("BrokerMainScreenInstructionNumber_$i")
                        .align(Alignment.Center),
                    text = "${i + 1}",
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = LocalAppThemeV3.typography.bodyRegularMedium
                )
            }
            Text(
                modifier = Modifier.testTagAsId("BrokerMainScreenInstructionText_$i"),
                text = uiInstruction,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}
