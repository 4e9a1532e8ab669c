/*
 * Keeps one composable lambda that draws the agreements loading indicator: a full-width
 * LoadingStateWidget padded by the theme's brandSpace600 spacing, 40 dp in size with a 3 dp
 * stroke, tinted with the secondary icon color and tagged with a test id.
 */
package kz.zalvafen.agreements.impl.presentation.screen.agreements

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.extension.testTagAsId

internal object ComposableSingletonsAgreementsScreenKt {
    // Loading placeholder shown by the agreements screen
    val lambda: @Composable () -> Unit = {
        LoadingStateWidget(
            modifier = Modifier.testTagAsId("AgreementsScreenLoading")
                .fillMaxWidth()
                .padding(LocalAppThemeV3.spacing.brandSpace600),
            size = 40.dp,
            color = LocalAppThemeV3.color.iconBaseSecondary,
            strokeWidth = 3.dp,
        )
    }
}
