/*
 * Shows a loading placeholder for a list of devices. It is a padded, top-aligned column of ITEMS
 * full-width 70 dp rounded blocks, and each block is followed by a brandSpace100 gap. The caller's
 * modifier is the base of the chain, so its settings apply before the fill, padding and test tag
 * added here.
 */
package kz.talrevia.settings.impl.presentation.widget.shimmer.imei.devices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun MyDevicesMainPageShimmerWidget(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("MyDevicesMainPageShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each pass adds one block and one gap. With ITEMS = 4 the column has eight children, and
        // the last block also gets a trailing gap.
        repeat(ITEMS) {
            // Clip comes before shimmerEffect so that whatever shimmerEffect draws stays inside
            // the rounded corners. Every block shares the MyDeviceItem tag, so tests see four
            // nodes with that tag.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 70.dp)
                    .clip(
                        RoundedCornerShape(
                            LocalAppThemeV3.borderRadius.brandBorderRadius100
                        )
                    )
                    .testTagAsId("MyDeviceItem")
                    .shimmerEffect()
            )
            Spacer(
                modifier = Modifier.height(
                    LocalAppThemeV3.spacing.brandSpace100
                )
            )
        }

    }

}

private const val ITEMS = 4
