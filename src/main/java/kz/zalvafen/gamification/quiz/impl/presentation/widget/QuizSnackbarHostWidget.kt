/*
 * Places a shared snackbar host at the bottom centre of an enclosing Box, kept above the
 * navigation bar. Callers show messages through the SnackbarHostState they pass in.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarHostWidget

@Composable
internal fun BoxScope.QuizSnackbarHostWidget(
    snackbarHostState: SnackbarHostState
) {
    val spacing = LocalAppThemeV3.spacing
    // Modifiers apply in order: the system navigation-bar inset comes first, then the theme
    // padding on top of it.
    SnackbarHostWidget(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .navigationBarsPadding()
            .padding(spacing.brandSpace300)
    )
}
