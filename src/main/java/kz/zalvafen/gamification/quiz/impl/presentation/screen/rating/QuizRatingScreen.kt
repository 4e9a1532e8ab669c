/*
 * Draws the quiz rating screen in Jetpack Compose from a QuizRatingUiState and reports every tap
 * back through one onAction callback as a QuizRatingAction. QuizRatingScreen wraps the body in a
 * snackbar box and a loading/content/error widget. QuizRatingScreenContent draws the toolbar, the
 * tab row and a divider, then chooses the tab body from uiState.tabState. The Daily and Monthly
 * tabs share one lazy list: an optional goal card, a top-three podium, then the rest of the
 * players or an empty state. A pinned copy of the player's own row slides in while that row is off
 * screen. The History tab lists past prizes with a button below them. Tab selection is never held
 * here; it is read only from tabState, and the list scroll position is the only state these
 * functions remember.
 */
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
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizRating
import kz.zalvafen.gamification.quiz.impl.presentation.theme.QuizGameTheme
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizTabWidget

// Sets up the status bar icon colour, the snackbar host and the
// loading/error state widget around the rating content.
@Composable
internal fun QuizRatingScreen(
    uiState: QuizRatingUiState,
    onAction: (QuizRatingAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    StatusBarIconsColorEffect(false)

    // The second, positional lambda carries the screen body, and the trailing lambda fills the
    // snackbar host slot.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        {
            // The empty lambda passed second leaves that slot without behaviour. The rating
            // content is the trailing lambda, and LCEStateWidget decides from lceState whether to
            // show it.
            LCEStateWidget(
                state = uiState.lceState,
                {},
            ) {
                // The whole uiState is passed down because the tab bodies read the title, timers
                // and description as well as the active tab.
                QuizRatingScreenContent(
                    state = uiState,
                    onAction = onAction,
                )
            }
        },
    ) {
        // The host widget is bound to the screen's own snackbar state.
        QuizSnackbarHostWidget(
            snackbarHostState = snackbarHostState,
        )
    }
}

/**
 * Lays out the toolbar, the tab row, a divider and then the body for the active tab, top to
 * bottom. Back maps to OnCloseClicked and the cup icon maps to OnRewardsClicked.
 */
@Composable
private fun QuizRatingScreenContent(
    state: QuizRatingUiState,
    onAction: (QuizRatingAction) -> Unit,
) {
    // Modifiers apply in order, so the background sits outside systemBarsPadding and also fills
    // the area behind the system bars, while the children stay inside the padded area.
    Column(
        modifier = Modifier
            .testTagAsId("QuizRatingScreenColumn")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The unspecified background colour and zero elevation let the quiz background show
        // through the toolbar. The cup icon has no content description, so screen readers announce
        // it without a label.
        ToolbarWidget(
            title = state.title,
            modifier = Modifier.testTagAsId("QuizRatingToolbar"),
            onBackClick = { onAction(QuizRatingAction.OnCloseClicked) },
            actions = {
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
            contentColor = LocalAppThemeV3.color.iconBaseConstant,
        )

        // Tabs share the row width through weight(1f). With two tabs present, each takes half of
        // the width left after the spacing.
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
            // A tab appears only when its section is non-null. Its highlight comes from the
            // tabState type, not from the click. A click sends only the tab's name, so the action
            // handler must tell the tabs apart by tabName.
            state.daily?.let {
                QuizTabWidget(
                    title = it.tabName,
                    modifier = Modifier.weight(1f),
                    selected = state.tabState is QuizRatingTabState.Daily,
                    onClick = { onAction(QuizRatingAction.OnTabClicked(it.tabName)) }
                )
            }
            state.monthly?.let {
                QuizTabWidget(
                    title = it.tabName,
                    modifier = Modifier.weight(1f),
                    selected = state.tabState is QuizRatingTabState.Monthly,
                    onClick = { onAction(QuizRatingAction.OnTabClicked(it.tabName)) }
                )
            }
            // Unlike Daily and Monthly, the History tab also needs at least one prize. A history
            // section with an empty prizes list produces no tab.
            state.history?.let {
                if (it.prizes.isNotEmpty()) {
                    QuizTabWidget(
                        title = it.tabName,
                        modifier = Modifier.weight(1f),
                        selected = state.tabState is QuizRatingTabState.History,
                        onClick = { onAction(QuizRatingAction.OnTabClicked(it.tabName)) }
                    )
                }
            }
        }

        DividerWidget(
            modifier = Modifier.padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400
            )
        )

        // Daily and Monthly render through the same function with their own RatingPeriod. Initial
        // draws nothing below the divider.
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
                // The history body receives only the prize history and the callback, not the whole
                // state.
                QuizHistoryTabContent(
                    history = tabState.history,
                    sendAction = onAction
                )
            }

            is QuizRatingTabState.Initial -> Unit
        }
    }
}

/**
 * Shows one rating period as a scrolling list, with a bottom banner for the current player's row.
 * The banner uses the same RatingItem as the list, and it appears only while the player's own row
 * is not among the visible list items.
 */
@Composable
internal fun QuizRatingTabContent(
    state: QuizRatingUiState,
    period: QuizRating.RatingPeriod,
    onAction: (QuizRatingAction) -> Unit,
) {
    // The scroll state is remembered per call site. The derived banner flag below reads its layout
    // info.
    val listState = rememberLazyListState()
    // The current player's row is pinned at the bottom while it is scrolled out of view.
    val bannerVisibleState = remember(period) {
        // derivedStateOf re-reads the layout info on every scroll but causes recomposition only
        // when the Boolean result flips. remember(period) rebuilds it so the lambda always uses
        // the current period.
        derivedStateOf {
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            // This match works because player rows are keyed by place. The goal card, leaderboard
            // and empty-state items never carry a player's place as their key. Places 1 to 3 are
            // dropped from the list, so a current place of 2 never matches a visible row, and the
            // banner then depends only on isOrdinaryRank.
            val isCurrentPlaceVisible = visibleItemsInfo.any {
                it.key == period.currentPlace.place
            }
            // `and` evaluates all three operands. An empty visible list, such as before the first
            // layout, keeps the banner hidden. Example: current place 57 with rows 4 to 12 visible
            // and isOrdinaryRank true gives true, so the banner shows.
            visibleItemsInfo.isNotEmpty() and
                isCurrentPlaceVisible.not() and
                period.isOrdinaryRank
        }
    }
    // The Box lets the animated banner overlay the bottom edge of the list instead of taking space
    // in the layout.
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
            // When present, the goal card is always the first list item, with the fixed key
            // "goal_card". Its button action string is wrapped in OnGoalCardButtonClicked before
            // it is sent.
            period.currentPlace.goalCard?.let { goalCard ->
                item("goal_card") {
                    GoalCardBanner(
                        card = goalCard,
                        onAction = { action ->
                            onAction(QuizRatingAction.OnGoalCardButtonClicked(action))
                        },
                    )
                }
            }
            // The podium item is added whether or not the period has a rating, so it stays above
            // the empty state too.
            item { QuizLeaderboard(state = state) }
            // When isNoRating is set, only the empty-state block follows the podium. Otherwise
            // every player after the first three becomes a row keyed by place. LazyColumn requires
            // unique keys, so two players with the same place would fail at layout.
            if (period.isNoRating) {
                item { QuizEmptyRatingContent(period = period) }
            } else {
                // The first three players are shown in the leaderboard.
                items(
                    period.players.drop(3),
                    key = { it.place },
                ) { player -> RatingItem(player = player, currentPlace = period.currentPlace.place) }
            }
        }
        // The banner is aligned to the bottom of the Box. slideInVertically { it } starts it one
        // full height below its position, and the exit slides it back down, each combined with a
        // fade.
        AnimatedVisibility(
            visible = bannerVisibleState.value,
            modifier = Modifier.align(
                Alignment.BottomCenter
            ),
            enter = fadeIn() + slideInVertically { it },
            exit = fadeOut() + slideOutVertically { it },
        ) {
            // Player and currentPlace are the same here, so this row always shows the "you" title
            // and the accent border.
            RatingItem(
                player = period.currentPlace,
                currentPlace = period.currentPlace.place,
                modifier = Modifier.padding(
                    top = LocalAppThemeV3.spacing.brandSpace200,
                ),
            )
        }
    }
}

/**
 * Lists the prize history above an optional button. The list takes all spare height, which keeps
 * the button pinned at the bottom. Whatever the button's content, clicking it sends
 * OnCloseClicked, and its enabled flag comes from the button data.
 */
@Composable
internal fun QuizHistoryTabContent(
    history: QuizRating.PrizeHistory,
    sendAction: (QuizRatingAction) -> Unit,
) {
    Column(modifier = Modifier.testTagAsId("QuizHistoryTabContentColumn").fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,) {
        // weight(1f) gives the list only the height left after the button, so a long prize list
        // scrolls instead of pushing the button off screen.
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
            // Prize rows have no explicit key, so LazyColumn tracks them by position.
            items(
                items = history.prizes
            ) { history ->
                QuizHistoryItem(
                    prize = history,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // Only the first entry of buttons is used. An empty list shows no button at all.
        history.buttons.firstOrNull()?.let {
            MainButton(
                text = it.title,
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

// Draws one prize row with its place, date and either the money reward or the prize image.
@Composable
internal fun QuizHistoryItem(
    prize: QuizRating.Prize,
    modifier: Modifier = Modifier
) {
    // SpaceBetween pushes the reward to the far end of the row and keeps the place and date at the
    // start.
    Row(
        modifier = modifier
            .padding(bottom = LocalAppThemeV3.current.spacing.brandSpace200)
            .fillMaxWidth()
            .testTagAsId("QuizHistoryItem"),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            modifier = Modifier
                .padding(end = LocalAppThemeV3.current.spacing.brandSpace600),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemPlace"),
                text = prize.place,
                style = LocalAppThemeV3.current.typography.bodyAccentMedium,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )

            Spacer(
                modifier = Modifier
                    .height(LocalAppThemeV3.current.spacing.brandSpace100)
            )

            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemDate"),
                text = prize.prizeDate,
                style = LocalAppThemeV3.current.typography.bodyRegularSmall,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )
        }

        // Only the MONEY prize type shows reward as text. Every other type treats reward as an
        // image source loaded by Coil.
        if (prize.prizeType == QuizRating.PrizeType.MONEY) {
            Text(
                modifier = Modifier
                    .testTagAsId("QuizHistoryItemPrize"),
                text = prize.reward,
                style = LocalAppThemeV3.current.typography.bodyAccentLarge,
                color = LocalAppThemeV3.current.color.textBaseConstant
            )
        } else {
            // rememberAsyncImagePainter loads the reward value asynchronously and draws it at a
            // fixed 28dp.
            Image(
                painter = rememberAsyncImagePainter(prize.reward),
                contentDescription = null,
                modifier = Modifier
                    .size(28.dp)
                    .testTagAsId("QuizHistoryItemImage")
            )
        }
    }
}

/**
 * Builds the header text and the three-slot podium for the active tab. The user's own podium slot
 * is marked by comparing the current place with each slot's player.
 */
@Composable
internal fun QuizLeaderboard(
    state: QuizRatingUiState
) {
    // Daily appends dayTimer after a space. Monthly appends a plural string that uses monthTimer
    // as both the quantity and the format argument, so monthTimer 5 selects the plural form for 5.
    // Any other tab gives empty text and no rating info, so every podium slot gets null data.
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
            // getOrNull lets the podium cope with fewer than three players. With one player, the
            // second and third slots receive null and show "---" for number and score.
            LeaderboardItem(
                item = QuizLeaderboardItem.SECOND,
                currentPlayer = ratingInfo?.players?.getOrNull(1),
                index = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )

            LeaderboardItem(
                item = QuizLeaderboardItem.FIRST,
                currentPlayer = ratingInfo?.players?.getOrNull(0),
                index = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )

            LeaderboardItem(
                item = QuizLeaderboardItem.THIRD,
                currentPlayer = ratingInfo?.players?.getOrNull(2),
                index = ratingInfo?.currentPlace?.place,
                modifier = Modifier.weight(1f),
            )
        }
    }
}

// Leaderboard row: the place, the player's number (or "you" when the place is the player's own),
// the points label and the player's score.
@Composable
internal fun LeaderboardItem(
    item: QuizLeaderboardItem,
    currentPlayer: QuizRating.Player?,
    index: Int?,
    modifier: Modifier = Modifier,
) {
    // The slot shows the "you" string when index equals the slot player's place. Otherwise it
    // shows the msisdn, and a null or blank msisdn becomes "---".
    val phoneText = when (index == currentPlayer?.place) {
        true -> stringResource(R.string.for_you_quiz_rating_you)
        else -> currentPlayer?.msisdn.orEmpty().ifBlank { "---" }
    }
    // The accent border uses the same equality test as the title, so the "you" text and the
    // highlight always appear together.
    val borderColor = if (index == currentPlayer?.place) {
        LocalAppThemeV3.color.borderAccentDefault
    } else {
        Color.Unspecified
    }

    // The slot's painter, place label, background colour and top and bottom padding all come from
    // the QuizLeaderboardItem value.
    Column(
        modifier = modifier.testTagAsId("LeaderboardItemColumn"),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            modifier = Modifier
                .testTagAsId("LeaderboardItemImage")
                .size(64.dp),
            painter = item.painter,
            contentDescription = null,
        )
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
            // The place label is the slot's fixed text from item, not the player's place field.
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
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
            // A fixed points label precedes the numeric score.
            Text(
                modifier = Modifier.testTagAsId("QuizRatingTabTitle"),
                text = stringResource(R.string.for_you_quiz_rating_points),
                color = LocalAppThemeV3.quizGameColors.textRatingLeaderboard(),
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                textAlign = TextAlign.Center,
            )
            // A missing player or score prints "---" through toStringOrDefault.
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

// A single row of the rating list: the player's place, number (or "you") and points.
@Composable
internal fun RatingItem(
    player: QuizRating.Player,
    currentPlace: Int,
    modifier: Modifier = Modifier
) {
    // The place text shrinks as the number grows. Places 0 to 99 use titleAccent, 100 to 999 use
    // bodyAccentLarge, and anything else uses bodyAccentSmall, including 1500 or a negative value.
    // All of them sit inside the fixed-size place box.
    val scorePlaceWithTextStyle: TextStyle = when (player.place) {
        in 0..99 -> LocalAppThemeV3.typography.titleAccent
        in 100..999 -> LocalAppThemeV3.typography.bodyAccentLarge
        else -> LocalAppThemeV3.typography.bodyAccentSmall
    }

    // Only the row whose place equals currentPlace gets the accent border. Other rows keep a
    // transparent border of the same width.
    val borderColor = if (currentPlace == player.place)
        LocalAppThemeV3.color.borderAccentDefault
    else Color.Transparent


    // Unlike the podium, the list row shows msisdn exactly as given, with no "---" fallback for
    // blank values.
    val ratingTitle = if (currentPlace == player.place)
        stringResource(R.string.for_you_quiz_rating_you)
    else player.msisdn


    Row(
        modifier = modifier
            .testTagAsId("RatingItemRow")
            .fillMaxWidth()
            .border(
                width = 2.dp,
                color = borderColor,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .background(
                color = LocalAppThemeV3.quizGameColors.ratingBackground(),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace200
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {

        //Player place
        Box(
            modifier = Modifier
                .testTagAsId("RatingItemPlaceBox")
                .size(LocalAppThemeV3.sizing.brandSize1200)
                .border(
                    width = 2.dp,
                    color = LocalAppThemeV3.color.borderAccentDefault,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200),
                )
                .background(
                    color = LocalAppThemeV3.quizGameColors.ratingTabDisabled(),
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200)
                ),
            contentAlignment = Alignment.Center
        ) {
            // The place number inside the box uses the size-dependent style chosen above.
            Text(
                modifier = Modifier.testTagAsId("RatingItemPlace"),
                text = player.place.toString(),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = scorePlaceWithTextStyle,
            )
        }

        //Player info
        Column(
            modifier = Modifier
                .testTagAsId("RatingItemInfoColumn")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300
                )
                .weight(1f)
        ) {

            //MSISDN
            Text(
                modifier = Modifier.testTagAsId("RatingItemMsisdn"),
                text = ratingTitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
            )

            // The score is formatted into the points string resource as text.
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))

            //Score points
            Text(
                modifier = Modifier.testTagAsId("RatingItemPoints"),
                text = stringResource(
                    R.string.for_you_quiz_rating_points_with_value,
                    player.score.toString()
                ),

                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }

        //Rating crown icon
        Icon(
            modifier = Modifier
                .testTagAsId("RatingItemIcon")
                .align(Alignment.CenterVertically),
            painter = painterResource(R.drawable.ic_crown),
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseConstant
        )
    }
}

// Empty-state title and description for the quiz rating, centred in a padded column.
@Composable
internal fun QuizEmptyRatingContent(period: QuizRating.RatingPeriod) {
    Column(
        modifier = Modifier
            .testTagAsId("QuizEmptyRatingContentColumn")
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // isAmongLeaders switches both the title and the description to their second variant
        // together. Otherwise both use the first variant.
        val title = if (period.isAmongLeaders) R.string.for_you_quiz_rating_empty_title_2 else R.string.for_you_quiz_rating_empty_title_1
        val description = if (period.isAmongLeaders) R.string.for_you_quiz_rating_empty_description_2 else R.string.for_you_quiz_rating_empty_description_1
        Text(
            modifier = Modifier
                .testTagAsId("QuizEmptyRatingContentTitle")
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            text = stringResource(title),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            textAlign = TextAlign.Center
        )

        Text(
            modifier = Modifier
                .testTagAsId("QuizEmptyRatingContentDescription"),
            text = stringResource(description),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows a goal card's title and description with an optional small button at the end. The button
 * passes its raw action string to onAction, and the caller wraps it in an action.
 */
@Composable
private fun GoalCardBanner(
    card: QuizRating.GoalCard,
    onAction: (action: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // SpaceBetween together with the weighted text column keeps the button at the end of the row
    // while long text wraps.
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
        // weight(1f) lets the text take all width not used by the button. The end padding keeps
        // the text from touching the button.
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
                text = button.title,
                type = SmallButtonType.Secondary,
                enabled = button.enabled,
                onClick = { onAction(button.action) }
            )
        }
    }
}

/**
 * Returns toString() of any non-null receiver, otherwise the default. For example, a score of 120
 * becomes "120" and null becomes "---".
 */
private fun Any?.toStringOrDefault(default: String = "---"): String = this?.toString() ?: default

/**
 * Renders the screen in QuizGameTheme with a default QuizRatingUiState and an action callback that
 * does nothing.
 */
@Preview
@Composable
private fun QuizRatingScreenPreview() {
    QuizGameTheme {
        QuizRatingScreen(QuizRatingUiState(), {})
    }
}
