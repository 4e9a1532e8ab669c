/*
 * Renders a clickable, centered text tab whose fill and border colors follow the selected flag. It
 * keeps no state of its own, so the caller decides which tab is selected and reacts through
 * onClick.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

@Composable
fun QuizTabWidget(
    title: String,
    modifier: Modifier = Modifier,
    selected: Boolean = false,
    onClick: () -> Unit
) {
    // When unselected, the background and border use the same color, so the 1dp border merges into
    // the fill and shows no outline.
    val backgroundColor = if (selected) {
        LocalAppThemeV3.color.backgroundAccentDefault
    } else {
        LocalAppThemeV3.quizGameColors.ratingTabDisabled()
    }

    val borderColor = if (selected) {
        LocalAppThemeV3.color.borderAccentDefault
    } else {
        LocalAppThemeV3.quizGameColors.ratingTabDisabled()
    }

    // Border and background share one shape, so the outline and the fill round at the same
    // corners.
    val shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius800)

    // The caller's modifier comes first, so any size or padding it sets applies outside the
    // border, background and click handling.
    Row(
        modifier = modifier
            .testTagAsId("QuizRatingTab")
            .border(width = 1.dp, color = borderColor, shape = shape)
            .background(color = backgroundColor, shape = shape)
            .clickableRipple(onClick = onClick),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        // Padding sits on the Text rather than the Row, so the spacing falls inside the colored,
        // clickable area.
        Text(
            modifier = Modifier
                .testTagAsId("QuizRatingTabTitle")
                .padding(LocalAppThemeV3.spacing.brandSpace200),
            text = title,
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            textAlign = TextAlign.Center,
        )
    }
}
