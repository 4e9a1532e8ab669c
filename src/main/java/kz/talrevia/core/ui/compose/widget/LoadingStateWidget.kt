/*
 * Shows a 60 dp circular progress spinner with a 6 dp stroke, centred in a box whose size and
 * placement come from the caller's modifier; the spinner defaults to the theme's primary base
 * colour.
 */
package kz.talrevia.core.ui.compose.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme

@Composable
fun LoadingStateWidget(modifier: Modifier = Modifier,
                       progressColor: Color = LocalAppTheme.colors.colorPrimaryBase) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // The spinner uses a fresh Modifier rather than the caller's, so the passed modifier never
        // resizes the spinner itself.
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = progressColor,
            strokeWidth = 6.dp
        )
    }
}
