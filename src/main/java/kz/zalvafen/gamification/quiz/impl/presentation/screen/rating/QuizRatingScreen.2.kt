package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizTabWidget

/**
 * This composable holds no state of its own. Every user event goes out through onAction, and what
 * is shown follows only from state.
 */
@Composable
private fun QuizRatingScreenContent(
    state: QuizRatingUiState,
    onAction: (QuizRatingAction) -> Unit,
) {
    // The background is applied before systemBarsPadding, so the colour fills the area behind the
    // system bars while the children stay inset.
    Column(
        modifier = Modifier
            .testTagAsId("QuizRatingScreenColumn")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The back arrow sends OnCloseClicked and the cup icon sends OnRewardsClicked. Navigation
        // is left to whoever handles onAction.
        ToolbarWidget(
            title = state.title,
            modifier = Modifier.testTagAsId("QuizRatingToolbar"),
            onBackClick = { onAction(QuizRatingAction.OnCloseClicked) },
            actionButtons = {
                Icon(
                    painter = painterResource(R.drawable.ic_cup),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId("QuizRatingCupIcon")
                        .clickableRipple(
                            onClick = { onAction(QuizRatingAction.OnRewardsClicked) }
                        ),
                    tint = LocalAppThemeV3.color.iconBaseConstant
                )
            },
            elevation = LocalAppThemeV3.spacing.brandSpace0,
            backgroundColor = Color.Unspecified,
            backIconColor = LocalAppThemeV3.color.iconBaseConstant,
        )

        Row(
            modifier = Modifier
                .padding(
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    top = LocalAppThemeV3.spacing.brandSpace200,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace300
                )
                .fillMaxWidth()
                .testTagAsId("QuizRatingHeaderRow"),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.Top
        ) {
            state.daily?.let {
                // Each tab takes weight(1f), so whichever tabs are present split the row width
                // equally.
                QuizTabWidget(
                    text = it.tabName,
                    modifier = Modifier.weight(1f),
                    selected = state.tabState is QuizRatingTabState.Daily,
                    onClick = { onAction(QuizRatingAction.OnTabChanged(it)) }
                )
            }
            state.monthly?.let {
                QuizTabWidget(
                    text = it.tabName,
                    modifier = Modifier.weight(1f),
                    selected = state.tabState is QuizRatingTabState.Monthly,
                    onClick = { onAction(QuizRatingAction.OnTabChanged(it)) }
                )
            }
            state.history?.let {
                // The History tab appears only when history exists and has at least one prize.
                // Daily and Monthly appear whenever their data is non-null.
                if (it.prizes.isNotEmpty()) {
                    QuizTabWidget(
                        text = it.tabName,
                        modifier = Modifier.weight(1f),
                        selected = state.tabState is QuizRatingTabState.History,
                        onClick = { onAction(QuizRatingAction.OnTabChanged(it)) }
                    )
                }
            }
        }

        DividerWidget(
            modifier = Modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
        )

        // Daily and Monthly render the same content and differ only in the period info passed.
        // Initial renders nothing below the divider.
        when (val tabState = state.tabState) {
            is QuizRatingTabState.Daily -> {
                QuizRatingTabContent(
                    state = state,
                    period = tabState.info,
                    onAction = onAction
                )
            }

            is QuizRatingTabState.Monthly -> {
                QuizRatingTabContent(
                    state = state,
                    period = tabState.info,
                    onAction = onAction
                )
            }

            is QuizRatingTabState.History -> {
                QuizHistoryTabContent(
                    history = tabState.history,
                    onAction = onAction
                )
            }

            is QuizRatingTabState.Initial -> Unit
        }
    }
}
