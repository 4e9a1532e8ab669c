/*
 * Renders the full-screen loading view for a LoadingWithTextState on a constant theme background.
 * A spinner, a title and an optional body text are stacked in a column, which is centred on the
 * screen. Every element gets a test tag so UI tests can locate it, and all sizes, colours and
 * spacings come from LocalAppThemeV3.
 */
package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
internal fun LoadingWithTextStateWidget(
    loadingStateWithText: LCEState.ExtendedLoading.LoadingWithTextState,
) {
    // TopStart only affects children without their own alignment. The column overrides it with
    // align(Alignment.Center).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
            .testTagAsId("LoadingWithTextStateWidget"),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column wraps its content, so Arrangement.Top keeps the three items packed together
        // while the whole group sits in the centre.
        Column(
            modifier = Modifier
                .align(Alignment.Center)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Calls the explicit overload, so LocalContentModifier is not added here. The
            // spinner's size and stroke come from theme sizing instead of the fixed 60dp and 6dp.
            LoadingStateWidget(
                modifier = Modifier
                    .testTagAsId("LoadingWithBackgroundStateWidgetLoading")
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
                size = LocalAppThemeV3.sizing.brandSize1200,
                color = LocalAppThemeV3.color.iconBaseSecondary,
                strokeWidth = LocalAppThemeV3.sizing.brandSize100
            )

            // The title is always shown. It is resolved through toStringCompose inside
            // composition.
            Text(
                modifier = Modifier
                    .testTagAsId("LoadingWithTextStateWidgetTitle")
                    .padding(all = LocalAppThemeV3.spacing.brandSpace300),
                text = loadingStateWithText.title.toStringCompose(),
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )

            // When text is null, only the spinner and title are drawn and no empty Text node is
            // added.
            loadingStateWithText.text?.let { safeText ->
                Text(
                    modifier = Modifier.testTagAsId("LoadingWithTextStateWidgetText"),
                    text = safeText.toStringCompose(),
                    color = LocalAppThemeV3.color.textBaseSecondary,
                    textAlign = TextAlign.Center,
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                )
            }
        }
    }
}
