/*
 * Places the shared snackbar host at the bottom centre of an enclosing Box, clear of the
 * navigation bar.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarHostWidget

/**
 * As a BoxScope extension it can only be called inside a Box, which is what makes align available.
 * The caller owns snackbarHostState and shows messages through it.
 */
@Composable
fun BoxScope.AsyqSnackbarHostWidget(
    snackbarHostState: SnackbarHostState,
) {
    SnackbarHostWidget(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(LocalAppThemeV3.spacing.brandSpace300)
    )
}
