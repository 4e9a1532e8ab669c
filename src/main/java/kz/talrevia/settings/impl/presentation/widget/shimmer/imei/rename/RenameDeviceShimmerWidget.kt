/*
 * Shows a loading placeholder for the rename-device screen: a top-aligned column of shimmering
 * rounded bars that stand in for a title, two subtitle lines and an input field. Each bar is a
 * Spacer whose modifier chain sets size, clip and test tag before shimmerEffect, so anything that
 * effect draws is clipped to the rounded shape. Spacing and corner radii come from
 * LocalAppThemeV3, so the layout follows the theme's values rather than fixed numbers.
 */
package kz.talrevia.settings.impl.presentation.widget.shimmer.imei.rename

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * The caller's modifier is applied first and then fillMaxSize and padding are added, so the column
 * still takes all space the caller allows.
 */
@Composable
fun RenameDeviceShimmerWidget(
    modifier: Modifier = Modifier,
) {
    // Padding brandSpace400 is applied on every side; each bar carries its own test tag so UI
    // tests can find each placeholder separately.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("RenameDevicePageShimmerWidget"),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        //TextTitle
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .width(328.dp)
                .height(22.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .testTagAsId("RenameDeviceFirstItemShimmer")
                .shimmerEffect()
        )

        // The gap of brandSpace100 keeps the title bar and the first subtitle bar close, like
        // lines of one text block.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

        //TextSubTitle
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .width(328.dp)
                .height(22.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .testTagAsId("RenameDeviceLastSecondItemShimmer")
                .shimmerEffect()
        )

        // The third bar is 85.dp wide instead of 328.dp, so it reads as a short final line of
        // text.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

        //TextSubTitle
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .width(85.dp)
                .height(22.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .testTagAsId("RenameDeviceLastItemShimmer")
                .shimmerEffect()
        )

        // The larger brandSpace400 gap separates the text bars from the 64.dp tall input-field
        // bar, which is nearly three times the 22.dp text height.
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))

        //InputField
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .width(328.dp)
                .height(64.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .testTagAsId("RenameDeviceInputWidgetShimmer")
                .shimmerEffect()
        )
    }
}
