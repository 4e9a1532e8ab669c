/*
 * Draws an empty banner container in a constant background color, with a test tag.
 */
package kz.zalvafen.success.impl.presentation.screen.success.widget.banner

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Composable
internal fun BannerShimmerWidget() {
    // This padding lands inside the colored fill, and with no children the banner's height comes
    // only from it.
    BannerContainerWidget(
        modifier = Modifier
            .padding(all = LocalAppThemeV3.spacing.brandSpace400)
            .testTag("BannerShimmerWidget"),
        color = LocalAppThemeV3.color.backgroundBaseConstant,
        verticalAlignment = Alignment.CenterVertically,
    ) {
    }
}
