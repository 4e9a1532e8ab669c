package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

/**
 * Shows the prize history as a scrollable list with an optional action button below it.
 */
@Composable
private fun QuizHistoryTabContent(
    history: QuizRating.PrizeHistory,
    sendAction: (QuizRatingAction) -> Unit,
) {
    Column(modifier = Modifier.testTagAsId("QuizHistoryTabContentColumn").fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
        // weight(1f) gives the list the height left over after the button, so a long prize list
        // scrolls and keeps the button in view at the bottom.
        LazyColumn(
            modifier = Modifier
                .testTagAsId("QuizHistoryLazyColumn")
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.spacing.brandSpace200
            ),
        ) {
            // Inside this lambda, history is one prize, not the outer PrizeHistory.
            items(
                items = history.prizes
            ) { history ->
                QuizPrizeItem(
                    modifier = Modifier.fillMaxWidth(),
                    item = history
                )
            }
        }

        // Only the first button is shown, and none when the list is empty. Its click always sends
        // OnCloseClicked, whichever button it is, while its title and enabled state come from that
        // button.
        history.buttons.firstOrNull()?.let {
            MainButton(
                title = it.title,
                modifier = Modifier
                    .testTagAsId("QuizMainButton")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace400, bottom = LocalAppThemeV3.spacing.brandSpace200)
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                type = MainButtonType.Secondary,
                onClick = {
                    sendAction(QuizRatingAction.OnCloseClicked)
                },
                enabled = it.enabled
            )
        }
    }
}
