/*
 * Wraps the material LinearProgressIndicator with theme colours and a test tag; being internal, it
 * can be placed only from inside this module.
 */
package kz.zalvafen.core.ui.compose.widget.progress

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * An endless progress bar across the full width, on the theme's progress-bar track.
 */
@Composable
internal fun MetersProgressIndicatorWidget(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first in the chain, so any width it sets bounds how far
    // fillMaxWidth can stretch; the moving bar uses the blue bar colour and the track uses the
    // default colour.
    LinearProgressIndicator(
        modifier = modifier
            .testTagAsId("MetersProgressIndicatorWidget")
            .fillMaxWidth(),
        color = LocalAppThemeV3.color.progressBarBackgroundBarBlue,
        backgroundColor = LocalAppThemeV3.color.progressBarBackgroundDefault,
    )
}
