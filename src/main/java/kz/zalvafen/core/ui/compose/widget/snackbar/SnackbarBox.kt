/*
 * Places a snackbar host over screen content inside one Box, and by default the host is padded by
 * theme spacing and aligned to the bottom center.
 */
package kz.zalvafen.core.ui.compose.widget.snackbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

@Composable
fun SnackbarBox(
    snackbarHostState: SnackbarHostState,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    snackbarHost: @Composable BoxScope.(SnackbarHostState) -> Unit = {
        SnackbarHostWidget(
            it,
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace300)
                .align(Alignment.BottomCenter),
        )
    },
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        content()
        // The host is emitted after content so it draws on top of it. Children with no align of
        // their own, such as content, sit at TopStart.
        snackbarHost(snackbarHostState)
    }
}
