package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors

// Leaderboard row: the place, the player's number (or "you" when the place is the player's own),
// the points label and the player's score.
@Composable
private fun LeaderboardItem(
    item: QuizLeaderboardItem,
    currentPlayer: QuizRating.Player?,
    index: Int?,
    modifier: Modifier = Modifier,
) {
    // The current player's own place gets the "you" label instead of a number. A missing or blank
    // msisdn falls back to "---", so the row never shows empty text.
    val phoneText = when (index == currentPlayer?.place) {
        true -> stringResource(R.string.for_you_quiz_rating_you)
        else -> currentPlayer?.msisdn.orEmpty().ifBlank { "---" }
    }
    // This uses the same comparison as phoneText, so the accented border always marks the row
    // labelled "you".
    val borderColor = if (index == currentPlayer?.place) {
        LocalAppThemeV3.color.borderAccentDefault
    } else {
        Color.Unspecified
    }

    Column(
        modifier = modifier.testTagAsId("LeaderboardItemColumn"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The image is decorative, so accessibility services skip it.
        Image(
            modifier = Modifier
                .testTagAsId("LeaderboardItemImage")
                .size(64.dp),
            painter = item.painter,
            contentDescription = null,
        )
        // Border and background share one corner radius, so the outline follows the filled shape.
        // Padding comes last so the background and border also cover the padded area. Top and
        // bottom padding come from the item, so rows can differ in height.
        Column(
            modifier = Modifier
                .testTagAsId("LeaderboardItemInfoColumn")
                .fillMaxWidth()
                .border(
                    width = LocalAppThemeV3.borderWidth.brandBorderWidth100,
                    color = borderColor,
                    shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400),
                )
                .background(
                    color = item.backgroundColor,
                    shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400),
                )
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace200,
                    top = item.topPadding,
                    end = LocalAppThemeV3.spacing.brandSpace200,
                    bottom = item.bottomPadding,
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = item.place,
                modifier = Modifier.testTagAsId("QuizRatingTabTitle"),
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                style = LocalAppThemeV3.typography.titleBrandLarge,
                textAlign = TextAlign.Center,
            )
            Text(
                text = phoneText,
                modifier = Modifier.testTagAsId("QuizRatingTabMsisdn"),
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                style = LocalAppThemeV3.typography.bodyAccentSmall,
                textAlign = TextAlign.Center,
            )
            // This gap separates the place and number from the points label and score.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            Text(
                modifier = Modifier.testTagAsId("QuizRatingTabTitle"),
                text = stringResource(R.string.for_you_quiz_rating_points),
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                textAlign = TextAlign.Center,
            )
            Text(
                modifier = Modifier.testTagAsId("QuizRatingTabTitle"),
                text = currentPlayer?.score.toStringOrDefault(),
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                style = LocalAppThemeV3.typography.bodyAccentSmall,
                textAlign = TextAlign.Center,
            )
        }
    }
}
