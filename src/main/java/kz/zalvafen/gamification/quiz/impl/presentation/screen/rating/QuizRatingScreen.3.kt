package kz.zalvafen.gamification.quiz.impl.presentation.screen.rating

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating

@Composable
internal fun QuizRatingScreenContent(
    state: QuizRatingUiState,
    onAction: (QuizRatingAction) -> Unit,
) {
    Scaffold(
        containerColor = Color.Transparent,
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
        bottomBar = {
            val selectedTabIndex = state.selectedTab.tabIndex
            TelecomTabRow(
                modifier = Modifier.fillMaxWidth(),
                selectedTabIndex = selectedTabIndex,
            ) {
                (state.rating as? QuizRatingUiState.QuizRatingState.Remote)?.let {
                    TelecomTab(
                        text = it.day.tabName,
                        glyph = it.day.tabGlyph,
                        selected = selectedTabIndex == QuizRatingUiState.Tab.Day.tabIndex,
                        onClick = { onAction(QuizRatingAction.OnTabClicked(it.day.tabName)) },
                    )
                    TelecomTab(
                        text = it.week.tabName,
                        glyph = it.week.tabGlyph,
                        selected = selectedTabIndex == QuizRatingUiState.Tab.Week.tabIndex,
                        onClick = { onAction(QuizRatingAction.OnTabClicked(it.week.tabName)) },
                    )
                    TelecomTab(
                        text = it.month.tabName,
                        glyph = it.month.tabGlyph,
                        selected = selectedTabIndex == QuizRatingUiState.Tab.Month.tabIndex,
                        onClick = { onAction(QuizRatingAction.OnTabClicked(it.month.tabName)) },
                    )
                    // The history tab always shows the same icon, whatever its period.
                    TelecomTab(
                        text = it.history.tabName,
                        glyph = TelecomIcon.room_services,
                        selected = selectedTabIndex == QuizRatingUiState.Tab.History.tabIndex,
                        onClick = { onAction(QuizRatingAction.OnTabClicked(it.history.tabName)) },
                    )
                }
            }
        },
    ) { paddings ->
        AnimatedContent(
            modifier = Modifier.padding(paddings),
            targetState = state.rating,
            transitionSpec = {
                (fadeIn() + scaleIn(
                    initialScale = .95f,
                    animationSpec = animationSpec()
                )) togetherWith (fadeOut() + scaleOut(
                    targetScale = 1.05f,
                    animationSpec = animationSpec()
                ))
            },
        ) { rating ->
            when (rating) {
                QuizRatingUiState.QuizRatingState.Loading -> QuizLoadingContent()

                QuizRatingUiState.QuizRatingState.NoRemote,
                QuizRatingUiState.QuizRatingState.NoLocal -> QuizEmptyEnabledContent(
                    uiState = state,
                    isLocalRating = state.rating is QuizRatingUiState.QuizRatingState.NoLocal,
                    onAction = onAction,
                )

                QuizRatingUiState.QuizRatingState.Error -> ErrorContent()
                is QuizRatingUiState.QuizRatingState.Remote -> QuizRatingTabContent(
                    state = state,
                    period = when (state.selectedTab) {
                        QuizRatingUiState.Tab.Day -> rating.day
                        QuizRatingUiState.Tab.Week -> rating.week
                        QuizRatingUiState.Tab.Month -> rating.month
                        QuizRatingUiState.Tab.History -> rating.history
                    },
                    onAction = onAction,
                )
            }
        }
    }
}

@Composable
private fun QuizRatingTabContent(
    state: QuizRatingUiState,
    period: QuizRating.RatingPeriod,
    onAction: (QuizRatingAction) -> Unit,
) {
    val listState = rememberLazyListState()
    // The current player's row is pinned at the bottom while it is scrolled out of view.
    val bannerVisibleState = remember {
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            // Rows after the leaderboard are keyed by place, so a key equal to the current
            // player's place means that player's row is on screen.
            val isCurrentPlaceVisible = visibleItemsInfo.any {
                it.key == period.currentPlace.place
            }
            // The list reports no visible items before its first layout, so the banner stays
            // hidden until the list has been measured.
            visibleItemsInfo.isNotEmpty() and
                isCurrentPlaceVisible.not() and
                period.isOrdinaryRank()
        }
    }
    Box(
        modifier = Modifier
            .testTagAsId("QuizRatingTabContent")
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .fillMaxSize(),
    ) {
        LazyColumn(
            modifier = Modifier
                .testTagAsId("QuizRatingLazyColumn")
                .padding(top = LocalAppThemeV3.spacing.brandSpace400),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        ) {
            // The goal card is optional. When it is present it sits above the leaderboard under a
            // fixed key.
            period.currentPlace.goalCard?.let { goalCard ->
                item("goal_card") {
                    GoalCardBanner(
                        card = goalCard,
                        onButtonClick = { action ->
                            onAction(QuizRatingAction.OnGoalCardButtonClicked(action))
                        },
                    )
                }
            }
            // The leaderboard is shown even when the period has no rating.
            item { QuizLeaderboard(state = state) }
            if (period.isNoRating()) {
                item { QuizEmptyRatingContent(period = period) }
            } else {
                // The first three players are shown in the leaderboard.
                items(
                    period.players.drop(3),
                    key = { it.place },
                ) { player -> RatingItem(player = player, place = player.place) }
            }
        }
        // The banner slides by its own full height, so it enters from below the bottom edge.
        AnimatedVisibility(
            visible = bannerVisibleState.value,
            modifier = Modifier.align(
                Alignment.BottomCenter
            ),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            RatingItem(
                player = period.currentPlace,
                place = period.currentPlace.place,
                modifier = Modifier.padding(
                    top = LocalAppThemeV3.spacing.brandSpace200,
                ),
            )
        }
    }
}

/**
 * This applies only to the scale. The fades use their default spec. New content grows from 0.95 to
 * full size while old content grows to 1.05 and fades out.
 */
private fun animationSpec(): FiniteAnimationSpec<Float> = tween(
    durationMillis = 500,
    easing = LinearEasing,
)

/**
 * Morning and Evening show a clock, while Premorning shares the rating icon with Week and Month.
 */
private val QuizRating.RatingPeriod.tabGlyph: TelecomIcon
    get() = when (this) {
        is QuizRating.RatingPeriod.Day.Morning,
        is QuizRating.RatingPeriod.Day.Evening -> TelecomIcon.clock

        is QuizRating.RatingPeriod.Day.Premorning,
        is QuizRating.RatingPeriod.Week,
        is QuizRating.RatingPeriod.Month -> TelecomIcon.rating
    }
