/*
 * Shows the shared loading indicator on the quiz game's background colour. The spinner is 60dp
 * with a 6dp stroke, drawn in the theme's constant base background colour.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LocalContentModifier
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

@Composable
fun QuizLoadingStateWidget(modifier: Modifier = Modifier) {
    // The caller's modifier comes first, then the quiz background, then whatever
    // LocalContentModifier currently provides, so the background fills the area the caller sized.
    LoadingStateWidget(
        modifier = modifier
            .background(LocalAppThemeV3.quizGameColors.background)
            .then(LocalContentModifier.current),
        size = 60.dp,
        color = LocalAppThemeV3.color.backgroundBaseConstant,
        strokeWidth = 6.dp,
    )
}
