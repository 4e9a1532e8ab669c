package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.style.TextAlign
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R

@Composable
private fun QuizLeaderboard(
    state: QuizRatingUiState
) {
    // Only Daily and Monthly tabs carry rating info. Any other tab state gives an empty title and
    // null info, so all three podium slots get a null player and position. monthTimer is both the
    // plural quantity and its format argument.
    val (description, ratingInfo) = when (val tab = state.tabState) {
        is QuizRatingTabState.Daily -> (state.description + " " + state.dayTimer) to tab.info
        is QuizRatingTabState.Monthly -> (state.description + " " + pluralStringResource(
            R.plurals.for_you_quiz_days_remaining,
            state.monthTimer, state.monthTimer
        )) to tab.info

        else -> String.empty to null
    }

    Column(
        modifier = Modifier
            .testTagAsId("QuizLeaderboardColumn")
            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top,
    ) {
        Text(
            text = description,
            modifier = Modifier.testTagAsId("QuizLeaderboardTitle"),
            color = LocalAppThemeV3.color.textBaseConstant,
            textAlign = TextAlign.Center,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )

        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

        // Podium order: second place on the left, first in the middle, third on the right.
        Row(
            modifier = Modifier.testTagAsId("QuizLeaderboardRow"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Bottom,
        ) {
            // getOrNull lets the podium render with fewer than three players: a missing index
            // gives a null player. Player index 0 goes to FIRST, 1 to SECOND and 2 to THIRD. Equal
            // weights give each slot the same width.
            LeaderboardItem(
                item = QuizLeaderboardItem.SECOND,
                player = ratingInfo?.players?.getOrNull(1),
                position = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )

            // Every slot gets the same currentPlace value, not its own player's place.
            LeaderboardItem(
                item = QuizLeaderboardItem.FIRST,
                player = ratingInfo?.players?.getOrNull(0),
                position = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )

            LeaderboardItem(
                item = QuizLeaderboardItem.THIRD,
                player = ratingInfo?.players?.getOrNull(2),
                position = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
