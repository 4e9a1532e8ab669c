package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

/**
 * Shows the goal card's title and description, with at most one button whose action string is
 * passed to onAction.
 */
@Composable
private fun GoalCardBanner(
    card: QuizRating.GoalCard,
    onAction: (action: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so the rounded fill also covers the padded
    // area around the content.
    Row(
        modifier = modifier
            .testTagAsId("GoalCardBanner")
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.quizGameColors.ratingBackground(),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weight lets the text column take whatever width the button leaves, so long text
        // wraps instead of pushing the button out of the row. The end padding keeps a gap before
        // the button.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = LocalAppThemeV3.spacing.brandSpace200)
        ) {
            Text(
                modifier = Modifier.testTagAsId("GoalCardBannerTitle"),
                text = card.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentMedium
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

            Text(
                modifier = Modifier.testTagAsId("GoalCardBannerDescription"),
                text = card.description,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }

        // Only the first button of the card is shown
        card.buttons.firstOrNull()?.let { button ->
            SmallButton(
                modifier = Modifier.testTagAsId("GoalCardBannerButton"),
                title = button.title,
                type = SmallButtonType.Secondary,
                enabled = button.enabled,
                onClick = { onAction(button.action) }
            )
        }
    }
}

/**
 * Renders null as the default and anything else by its toString, so 5 gives "5" and null gives
 * "---".
 */
private fun Any?.toStringOrDefault(default: String = "---"): String = this?.toString() ?: default

@Preview
@Composable
private fun QuizRatingScreenPreview() {
    QuizGameTheme {
        // Preview uses the default state and a no-op callback.
        QuizRatingScreen(QuizRatingUiState(), {})
    }
}
