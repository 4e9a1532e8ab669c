/*
 * Renders the leaderboard screen for the asyq game from an immutable AsyqLeaderboardUiState and
 * reports every user gesture upward as an AsyqLeaderboardAction through a single onAction
 * callback, holding no state of its own beyond scroll positions. The root screen wraps a toolbar
 * and an LCEStateWidget; once content is ready, LeaderboardContent builds the tab row and picks
 * the daily, weekly or prize-history body from state.selectedTab. Each period body stacks a
 * three-card podium above either a message or a scrolling list that starts at the fourth player,
 * so the first three entries of players are shown only on the podium. Test tags are attached
 * throughout, and some are suffixed with a position or place so each card or row gets its own tag.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqPlayerLeaderboard
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.model.scene.AsyqTheme
import kz.zalvafen.gamification.asyq.impl.presentation.theme.flappyGameColors
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Fixed height of every podium card's coloured body; the rank image and the first card's extra
 * bottom padding sit outside this height.
 */
private val PODIUM_CARD_HEIGHT = 118.dp
/**
 * Border width drawn only on the podium card whose player place equals the current user's place;
 * other cards get a 0.dp transparent border.
 */
private val CURRENT_USER_BORDER_SIZE = 4.dp
/**
 * Podium positions passed to LeaderboardPodiumCard; they choose colours and rank images and form
 * the card's test-tag suffix, for example "LeaderboardPodiumCard1".
 */
private const val FIRST_POSITION = 1
private const val SECOND_POSITION = 2
private const val THIRD_POSITION = 3
/**
 * Shown instead of a score or a name when a podium slot has no player, for example when a period
 * has fewer than three players.
 */
private const val PLACEHOLDER = "–"

private const val LEADERBOARD_TOOLBAR_TEST_TAG = "LeaderboardScreenToolbarWidget"
private const val LEADERBOARD_RULES_ICON_TEST_TAG = "LeaderboardScreenRulesIcon"
private const val LEADERBOARD_CONTENT_TEST_TAG = "LeaderboardContent"
private const val LEADERBOARD_CONTENT_TABS_TEST_TAG = "LeaderboardContentTabs"
private const val LEADERBOARD_PERIOD_CONTENT_TEST_TAG = "LeaderboardPeriodContent"
private const val LEADERBOARD_PODIUM_TEST_TAG = "LeaderboardPodium"
private const val LEADERBOARD_PODIUM_BACKGROUND_TEST_TAG = "LeaderboardPodiumBackground"
private const val LEADERBOARD_PODIUM_TIMER_TEST_TAG = "LeaderboardPodiumTimer"
/**
 * Concatenated with the podium position, for example "LeaderboardPodiumCard3", so each of the
 * three cards can be found separately.
 */
private const val LEADERBOARD_PODIUM_CARD_TEST_TAG_PREFIX = "LeaderboardPodiumCard"
private const val LEADERBOARD_PLAYERS_LIST_TEST_TAG = "LeaderboardPlayersList"
/**
 * Concatenated with the player's place, for example "LeaderboardRow7"; the place, msisdn and score
 * tags inside a row carry no suffix and repeat on every row.
 */
private const val LEADERBOARD_ROW_TEST_TAG_PREFIX = "LeaderboardRow"
private const val LEADERBOARD_ROW_PLACE_TEST_TAG = "LeaderboardRowPlace"
private const val LEADERBOARD_ROW_MSISDN_TEST_TAG = "LeaderboardRowMsisdn"
private const val LEADERBOARD_ROW_SCORE_TEST_TAG = "LeaderboardRowScore"
private const val LEADERBOARD_HISTORY_CONTENT_TEST_TAG = "LeaderboardHistoryContent"
private const val LEADERBOARD_PRIZE_ITEM_TEST_TAG = "LeaderboardPrizeItem"
private const val LEADERBOARD_PRIZE_ITEM_TITLE_TEST_TAG = "LeaderboardPrizeItemTitle"
private const val LEADERBOARD_PRIZE_ITEM_DATE_TEST_TAG = "LeaderboardPrizeItemDate"
private const val LEADERBOARD_PRIZE_ITEM_DESCRIPTION_TEST_TAG = "LeaderboardPrizeItemDescription"
private const val LEADERBOARD_MESSAGE_TEST_TAG = "LeaderboardMessage"

/**
 * Entry composable: the only public path into this file, taking the whole screen state and routing
 * all clicks and back presses into onAction.
 */
@Composable
internal fun AsyqLeaderboardScreen(
    uiState: AsyqLeaderboardUiState,
    onAction: (AsyqLeaderboardAction) -> Unit
) {
    // System back goes through the same OnBackClick action as the toolbar arrow, so the caller
    // handles both in one place.
    BackHandler {
        onAction(AsyqLeaderboardAction.OnBackClick)
    }
    StatusBarIconsColorEffect(darkIcons = true)
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .statusBarsPadding()
            .navigationButtonsPadding()
    ) {
        // An empty title from the state falls back to the leaderboard_header string resource; a
        // non-empty title is shown as given.
        ToolbarWidget(
            title = uiState.title.ifEmpty { stringResource(R.string.leaderboard_header) },
            modifier = Modifier
                .testTagAsId(LEADERBOARD_TOOLBAR_TEST_TAG)
                .fillMaxWidth(),
            onBackClick = { onAction(AsyqLeaderboardAction.OnBackClick) },
            actions = {
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .testTagAsId(LEADERBOARD_RULES_ICON_TEST_TAG)
                        .clickableRipple {
                            // The info icon is the only trigger for OnRulesClick on this screen.
                            onAction(AsyqLeaderboardAction.OnRulesClick)
                        },
                    tint = LocalAppThemeV3.color.iconBaseDefault
                )
            },
            elevation = 0.dp
        )
        // LCEStateWidget chooses between the themed loading animation, an error view whose button
        // sends OnRefreshPageAfterError, and the leaderboard content, based on uiState.lceState.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                AsyqLoadingWidget(
                    modifier = Modifier.fillMaxSize(),
                    theme = uiState.theme,
                    color = LocalAppThemeV3.color.textBaseDefault
                )
            },
            onButtonClick = { onAction(AsyqLeaderboardAction.OnRefreshPageAfterError) },
            content = {
                LeaderboardContent(state = uiState, onAction = onAction)
            }
        )
    }
}

/**
 * Builds the tab bar and the body for the selected tab; tabs are identified by their localised
 * title because the Tabs widget reports the selected title back.
 */
@Composable
private fun LeaderboardContent(
    state: AsyqLeaderboardUiState,
    onAction: (AsyqLeaderboardAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // HISTORY is dropped when prizeHistory is empty, so with no prizes only DAILY and WEEKLY
    // appear; enum order otherwise sets tab order.
    val tabs = AsyqLeaderboardTab.entries.filterNot {
        it == AsyqLeaderboardTab.HISTORY && state.prizeHistory.isEmpty()
    }
    // Maps each visible tab to its resolved title; associateWith keeps tab order, so values line
    // up with the indices passed to Tabs.
    val tabToTitleMapping = tabs.associateWith { stringResource(it.titleRes) }

    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId(LEADERBOARD_CONTENT_TEST_TAG)
    ) {
        // selectedIndex comes from the filtered list, so if selectedTab is HISTORY while history
        // is empty, indexOf yields -1.
        Tabs(
            tabs = immutableListOf(tabToTitleMapping.values.toList()),
            selectedIndex = tabs.indexOf(state.selectedTab),
            modifier = Modifier.testTagAsId(LEADERBOARD_CONTENT_TABS_TEST_TAG),
            onTabSelected = { _, selectedTitle ->
                tabToTitleMapping.entries.firstOrNull { it.value == selectedTitle }?.key?.let {
                    // The tab is found by comparing titles, so if two tabs resolve to the same
                    // title, firstOrNull always picks the earlier one.
                    onAction(AsyqLeaderboardAction.OnSelectedTab(it))
                }
            },
            isScrollable = false
        )
        // The body follows state.selectedTab, not the index shown in Tabs; daily and weekly share
        // one layout and differ only in period data and timer text.
        when (state.selectedTab) {
            AsyqLeaderboardTab.DAILY -> {
                LeaderboardPeriodContent(
                    state = state.daily,
                    emptyState = state.emptyState,
                    topState = state.topState,
                    timerText = state.dayTimerText,
                    theme = state.theme
                )
            }
            AsyqLeaderboardTab.WEEKLY -> {
                LeaderboardPeriodContent(
                    state = state.weekly,
                    emptyState = state.emptyState,
                    topState = state.topState,
                    timerText = state.weekTimerText,
                    theme = state.theme
                )
            }
            // History uses its own list layout with no podium and no timer.
            AsyqLeaderboardTab.HISTORY -> {
                LeaderboardHistoryContent(state.prizeHistory)
            }
        }
    }
}

/**
 * Lays out one period: the podium is always drawn, then exactly one of the empty message, the
 * top-only message or the players list.
 */
@Composable
private fun LeaderboardPeriodContent(
    state: AsyqPlayerLeaderboard.Period,
    emptyState: AsyqPlayerLeaderboard.EmptyState?,
    topState: AsyqPlayerLeaderboard.EmptyState?,
    timerText: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId(LEADERBOARD_PERIOD_CONTENT_TEST_TAG)
    ) {
        // Drawn even when players is empty; in that case all three cards show PLACEHOLDER for
        // score and name.
        LeaderboardPodium(
            period = state,
            timerText = timerText,
            theme = theme
        )
        // Checks run in order, so an empty players list wins over isOnlyTopPlayers; null message
        // states fall back to bundled string resources.
        when {
            state.players.isEmpty() -> {
                LeaderboardMessage(
                    title = emptyState?.title ?: stringResource(R.string.leaderboard_empty_title),
                    description = emptyState?.description
                        ?: stringResource(R.string.leaderboard_empty_description)
                )
            }
            // When the period holds only top players the list would have nothing after the podium,
            // so a waiting message is shown instead.
            state.isOnlyTopPlayers -> {
                LeaderboardMessage(
                    title = topState?.title ?: stringResource(R.string.leaderboard_waiting_title),
                    description = topState?.description
                        ?: stringResource(R.string.leaderboard_waiting_description)
                )
            }
            else -> LeaderboardPlayersList(period = state)
        }
    }
}

/**
 * Draws a themed background image stretched to the podium's size, three cards in the order second,
 * first, third, and an optional timer line.
 */
@Composable
private fun LeaderboardPodium(
    period: AsyqPlayerLeaderboard.Period,
    timerText: String,
    theme: AsyqTheme,
    modifier: Modifier = Modifier,
) {
    // Null when the current user has no place in this period; the cards then never draw the
    // current-user border.
    val currentPlayerPlace = period.currentPlace?.place
    Box(
        modifier = modifier
            .testTagAsId(LEADERBOARD_PODIUM_TEST_TAG)
            .fillMaxWidth(),
        contentAlignment = Alignment.TopStart
    ) {
        // matchParentSize lets the background follow the size of the cards and timer column
        // instead of setting the Box size itself.
        Image(
            painter = painterResource(theme.ratingBackstageRes()),
            contentDescription = null,
            modifier = Modifier
                .matchParentSize()
                .testTagAsId(LEADERBOARD_PODIUM_BACKGROUND_TEST_TAG),
            contentScale = ContentScale.FillBounds
        )
        Column(modifier = Modifier.fillMaxWidth()) {
            // Cards are bottom-aligned and share width equally through weight(1f); the first-place
            // card adds bottom padding, which lifts it above the other two.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = 0.dp
                    ),
                horizontalArrangement = Arrangement.spacedBy(
                    LocalAppThemeV3.spacing.brandSpace200
                ),
                verticalAlignment = Alignment.Bottom
            ) {
                // The card for index 1 is passed SECOND_POSITION; getOrNull returns null when the
                // list is too short, giving an empty card.
                LeaderboardPodiumCard(
                    position = SECOND_POSITION,
                    player = period.players.getOrNull(1),
                    currentPlace = currentPlayerPlace,
                    modifier = Modifier.weight(1f),
                    height = PODIUM_CARD_HEIGHT
                )
                LeaderboardPodiumCard(
                    position = FIRST_POSITION,
                    player = period.players.getOrNull(0),
                    currentPlace = currentPlayerPlace,
                    modifier = Modifier
                        .weight(1f)
                        .padding(
                            bottom = LocalAppThemeV3.spacing.brandSpace600
                        ),
                    height = PODIUM_CARD_HEIGHT
                )
                LeaderboardPodiumCard(
                    position = THIRD_POSITION,
                    player = period.players.getOrNull(2),
                    currentPlace = currentPlayerPlace,
                    modifier = Modifier.weight(1f),
                    height = PODIUM_CARD_HEIGHT
                )
            }
            // A blank timer text is replaced by a spacer of the same bottom spacing, so the podium
            // keeps a bottom gap either way.
            if (timerText.isNotBlank()) {
                Text(
                    text = timerText,
                    modifier = Modifier
                        .testTagAsId(LEADERBOARD_PODIUM_TIMER_TEST_TAG)
                        .fillMaxWidth()
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace300,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace400
                        ),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                    textAlign = TextAlign.Center
                )
            } else {
                Spacer(
                    modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400)
                )
            }
        }
    }
}

/**
 * One podium slot: a coloured rounded body with score, the points label and the name, overlapped
 * at the top by a rank image.
 */
@Composable
private fun LeaderboardPodiumCard(
    position: Int,
    player: AsyqPlayerLeaderboard.Player?,
    currentPlace: Int?,
    height: Dp,
    modifier: Modifier = Modifier
) {
    // The user is marked by comparing the player's own place with currentPlace, not by position;
    // for example currentPlace 2 marks whichever podium player has place 2.
    val isCurrentUser = player != null && currentPlace != null && player.place == currentPlace
    // Any position other than 2 or 3 falls into the first-place colours, border colour and image.
    val color = when (position) {
        SECOND_POSITION -> LocalAppThemeV3.color.coreTeleportColorBlue6
        THIRD_POSITION -> LocalAppThemeV3.color.coreTeleportColorGray6
        else -> LocalAppThemeV3.flappyGameColors.firstPlaceColor
    }
    val borderColor = when (position) {
        SECOND_POSITION -> LocalAppThemeV3.color.coreTeleportColorBlue8
        THIRD_POSITION -> LocalAppThemeV3.color.coreTeleportColorGray7
        else -> LocalAppThemeV3.flappyGameColors.firstPlaceBorderColor
    }
    val iconRes = when (position) {
        SECOND_POSITION -> R.drawable.img_second_rank
        THIRD_POSITION -> R.drawable.img_third_rank
        else -> R.drawable.img_first_rank
    }
    // The test tag takes the position, so the middle card is tagged "LeaderboardPodiumCard1".
    Box(
        modifier = modifier.testTagAsId("$LEADERBOARD_PODIUM_CARD_TEST_TAG_PREFIX$position"),
        contentAlignment = Alignment.TopCenter
    ) {
        // Modifier order matters: the top padding is applied outside the fixed height, leaving
        // room at the top where the rank image overlaps the body; clip and background share the
        // same corner radius, so the border follows the rounded shape.
        Column(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                .fillMaxWidth()
                .height(height)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .background(
                    color = color,
                    shape = RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius200
                    )
                )
                .border(
                    width = if (isCurrentUser) CURRENT_USER_BORDER_SIZE else 0.dp,
                    color = if (isCurrentUser) borderColor else Color.Transparent,
                    shape = RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius200
                    )
                )
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace200,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // Score falls back to PLACEHOLDER only when the slot has no player.
            Text(
                text = player?.score?.toString() ?: PLACEHOLDER,
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall,
                textAlign = TextAlign.Center
            )
            Text(
                text = stringResource(R.string.leaderboard_points),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                textAlign = TextAlign.Center
            )
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100)
            )
            // Shows the localised "you" string for the current user, the player's msisdn
            // otherwise, and PLACEHOLDER for an empty slot.
            Text(
                text = leaderboardPlayerName(player, isCurrentUser),
                modifier = Modifier.fillMaxWidth(),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                textAlign = TextAlign.Center
            )
        }
        // Drawn after the Column, so it sits above the card body at the Box's top centre, inside
        // the space left by the body's top padding.
        Image(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(width = 80.dp, height = 49.dp)
        )
    }
}

/**
 * Shows players from the fourth entry onward in a lazy list, plus a pinned copy of the current
 * user's row above the list when their own row is off-screen.
 */
@Composable
private fun LeaderboardPlayersList(
    period: AsyqPlayerLeaderboard.Period,
    modifier: Modifier = Modifier
) {
    // This list state is read by the derived flag below, so scrolling feeds straight into whether
    // the pinned row is shown.
    val listState = rememberLazyListState()
    // True while the current user's row is scrolled out of the visible part of the list
    val isCurrentUserVisibleInList by remember(period) {
        derivedStateOf {
            val currentPlace = period.currentPlace
            if (currentPlace == null) {
                false
            } else if (!period.isOrdinaryRank) {
                false
            } else {
                val listInfo = listState.layoutInfo.visibleItemsInfo
                listInfo.isNotEmpty() && listInfo.none {
                    // Items are keyed by place, so this checks whether the user's place is among
                    // the visible rows; for example with rows 4 to 9 visible and currentPlace 12
                    // the flag becomes true.
                    it.key == currentPlace.place
                }
            }
        }
    }

    Column(modifier = modifier.fillMaxSize()) {
        // The pinned row slides down from above and fades in, and reverses on exit; it takes space
        // in the Column, so the list below moves when it appears.
        AnimatedVisibility(
            visible = isCurrentUserVisibleInList,
            enter = fadeIn() + slideInVertically(initialOffsetY = { -it }),
            exit = fadeOut() + slideOutVertically(targetOffsetY = { -it })
        ) {
            // The flag already requires a non-null currentPlace; the let guards the case where the
            // row is still animating out after currentPlace has become null.
            period.currentPlace?.let {
                LeaderboardRow(
                    player = it,
                    isCurrentUser = true,
                    modifier = Modifier.padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace200,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = 0.dp
                    )
                )
            }
        }
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .testTagAsId(LEADERBOARD_PLAYERS_LIST_TEST_TAG),
            state = listState,
            contentPadding = PaddingValues(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400
            ),
            verticalArrangement = Arrangement.spacedBy(
                LocalAppThemeV3.spacing.brandSpace200
            )
        ) {
            // The first three players are on the podium, so the list starts at the fourth; with
            // three or fewer players the list is empty.
            val playersWithoutWinners = period.players.drop(3)
            // Keys are places, so places must be unique within players; Compose rejects duplicate
            // keys in a lazy list.
            items(
                count = playersWithoutWinners.size,
                key = { index -> playersWithoutWinners[index].place }
            ) { index ->
                LeaderboardRow(
                    player = playersWithoutWinners[index],
                    isCurrentUser = playersWithoutWinners[index].place == period.currentPlace?.place
                )
            }
        }
    }
}

/**
 * One ranked row: place badge, name and score; the current user's row swaps colours so the badge
 * and text stand out against the highlight background.
 */
@Composable
private fun LeaderboardRow(
    player: AsyqPlayerLeaderboard.Player,
    isCurrentUser: Boolean,
    modifier: Modifier = Modifier
) {
    // The test tag carries the place, so the same player has the same tag in the pinned row and in
    // the list.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("$LEADERBOARD_ROW_TEST_TAG_PREFIX${player.place}")
            .background(
                color = if (isCurrentUser) {
                    LocalAppThemeV3.flappyGameColors.highlightColor
                } else LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The place badge uses the opposite of the row's background: highlight colour on normal
        // rows, constant background on the current user's row.
        Box(
            modifier = Modifier
                .size(LocalAppThemeV3.sizing.brandSize600)
                .background(
                    color = if (isCurrentUser) {
                        LocalAppThemeV3.color.backgroundBaseConstant
                    } else LocalAppThemeV3.flappyGameColors.highlightColor,
                    shape = CircleShape
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = player.place.toString(),
                modifier = Modifier.testTagAsId(LEADERBOARD_ROW_PLACE_TEST_TAG),
                color = if (isCurrentUser) {
                    LocalAppThemeV3.color.textAccentDefault
                } else LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentSmall
            )
        }
        // weight(1f) gives the name all leftover width, pushing the score to the end of the row.
        Text(
            text = leaderboardPlayerName(player, isCurrentUser),
            modifier = Modifier
                .testTagAsId(LEADERBOARD_ROW_MSISDN_TEST_TAG)
                .weight(1f),
            color = if (isCurrentUser) {
                LocalAppThemeV3.color.textBaseConstant
            } else LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
        // The score is formatted through a string resource that takes player.score as its
        // argument.
        Text(
            text = stringResource(R.string.leaderboard_score_value, player.score),
            modifier = Modifier.testTagAsId(LEADERBOARD_ROW_SCORE_TEST_TAG),
            color = if (isCurrentUser) {
                LocalAppThemeV3.color.textBaseConstant
            } else LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Prize history list; items have no keys, so they are tracked by index and a reordered list
 * recomposes by position.
 */
@Composable
private fun LeaderboardHistoryContent(
    history: ImmutableList<AsyqPlayerLeaderboard.Prize>,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId(LEADERBOARD_HISTORY_CONTENT_TEST_TAG),
        contentPadding = PaddingValues(LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(
            LocalAppThemeV3.spacing.brandSpace200
        )
    ) {
        items(count = history.size) { index ->
            LeaderboardPrizeItem(prize = history[index])
        }
    }
}

/**
 * One prize entry: title and date stacked on the left, description on the right, all taken from
 * the prize as given.
 */
@Composable
private fun LeaderboardPrizeItem(
    prize: AsyqPlayerLeaderboard.Prize,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId(LEADERBOARD_PRIZE_ITEM_TEST_TAG)
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(
                    LocalAppThemeV3.borderRadius.brandBorderRadius300
                )
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The weighted column takes the free width, so a long description keeps its natural width
        // and squeezes the title column.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = prize.title,
                modifier = Modifier.testTagAsId(LEADERBOARD_PRIZE_ITEM_TITLE_TEST_TAG),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100)
            )
            Text(
                text = prize.prizeDate,
                modifier = Modifier.testTagAsId(LEADERBOARD_PRIZE_ITEM_DATE_TEST_TAG),
                color = LocalAppThemeV3.color.textBaseSecondary,
                style = LocalAppThemeV3.typography.bodyRegularSmall
            )
        }
        Text(
            text = prize.description,
            modifier = Modifier.testTagAsId(LEADERBOARD_PRIZE_ITEM_DESCRIPTION_TEST_TAG),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            textAlign = TextAlign.End
        )
    }
}

/**
 * Centred title and description used for the empty and waiting states of a period.
 */
@Composable
private fun LeaderboardMessage(
    title: String,
    description: String,
    modifier: Modifier = Modifier
) {
    // verticalScroll comes before padding, so the padding scrolls with the text; this lets long
    // messages scroll inside the space left below the podium.
    Column(
        modifier = modifier
            .testTagAsId(LEADERBOARD_MESSAGE_TEST_TAG)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace600
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = title,
            modifier = Modifier.padding(
                bottom = LocalAppThemeV3.spacing.brandSpace300
            ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandMedium,
            textAlign = TextAlign.Center
        )
        Text(
            text = description,
            color = LocalAppThemeV3.color.textBaseSecondary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Composable only because it reads string resources; the current-user check runs first, so the
 * user sees the "you" label even when a player is present.
 */
@Composable
private fun leaderboardPlayerName(
    player: AsyqPlayerLeaderboard.Player?,
    isCurrentUser: Boolean
): String = when {
    isCurrentUser -> stringResource(R.string.leaderboard_you)
    player != null -> player.msisdn
    else -> PLACEHOLDER
}

/**
 * Preview entry that wraps its body in the TalreviaAppThemeV3 theme so that LocalAppThemeV3 values
 * resolve.
 */
@Preview
@Composable
private fun AsyqLeaderboardScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
