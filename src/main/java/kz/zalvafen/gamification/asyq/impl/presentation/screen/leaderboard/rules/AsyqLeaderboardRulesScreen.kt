/*
 * Renders the leaderboard rules screen in Compose from an AsyqLeaderboardRulesUiState and reports
 * every user interaction through one onAction callback. The screen draws a toolbar, then an LCE
 * wrapper that shows a loading widget, an error state with a retry action, or the content. The
 * content shows a tab row and, for the selected tab, a podium row of top prizes and a list of
 * other prizes inside a scroll area, with an optional button below. Nothing here changes the
 * state: tab switches, back presses, retries and button clicks are all sent as actions, so whoever
 * owns uiState must supply the updated state for the screen to change.
 */
package kz.zalvafen.gamification.asyq.impl.presentation.screen.leaderboard.rules

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.convertToMainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.asyq.impl.R
import kz.zalvafen.gamification.asyq.impl.domain.model.leaderboard.AsyqLeaderboardRules
import kz.zalvafen.gamification.asyq.impl.presentation.ext.navigationButtonsPadding
import kz.zalvafen.gamification.asyq.impl.presentation.widget.AsyqLoadingWidget
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

@Composable
internal fun AsyqLeaderboardRulesScreen(
    uiState: AsyqLeaderboardRulesUiState,
    onAction: (AsyqLeaderboardRulesAction) -> Unit,
) {
    // System back is sent as the same OnBackClick action as the toolbar arrow, so the caller
    // handles both in one place.
    BackHandler { onAction(AsyqLeaderboardRulesAction.OnBackClick) }

    // Asks for dark status bar icons while this screen is in composition.
    StatusBarIconsColorEffect(darkIcons = true)

    // The system bar paddings sit on the outer column, so the toolbar and all content stay clear
    // of the status bar and the bottom buttons.
    Column(
        Modifier
            .fillMaxSize()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant
            )
            .statusBarsPadding()
            .navigationButtonsPadding()
    ) {
        // An empty title from the state falls back to the localized leaderboard_rules_header
        // string, so the toolbar never shows a blank header.
        ToolbarWidget(
            title = uiState.title.ifEmpty { stringResource(R.string.leaderboard_rules_header) },
            modifier = Modifier
                .testTagAsId("LeaderboardRulesToolbarWidget")
                .fillMaxWidth(),
            onBackClick = { onAction(AsyqLeaderboardRulesAction.OnBackClick) },
            elevation = 0.dp,
        )

        // uiState.lceState decides which of the loading, error or content slots is drawn. The
        // widget's button callback sends OnRefreshPageAfterError so the caller can reload.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                AsyqLoadingWidget(
                    modifier = Modifier.fillMaxSize(),
                    theme = uiState.theme,
                    color = LocalAppThemeV3.color.textBaseDefault
                )
            },
            onButtonClick = { onAction(AsyqLeaderboardRulesAction.OnRefreshPageAfterError) },
            content = {
                LeaderboardRulesContent(
                    state = uiState,
                    onAction = onAction,
                )
            }
        )
    }
}

@Composable
private fun LeaderboardRulesContent(
    state: AsyqLeaderboardRulesUiState,
    onAction: (AsyqLeaderboardRulesAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The configuration is read during composition so the button's click lambda can report the
    // screen size.
    val configuration = LocalConfiguration.current
    // getOrNull returns null for an empty tab list or an out-of-range index, which hides the prize
    // section instead of throwing. For example, with 2 tabs and selectedTabIndex 2, nothing is
    // shown below the tabs.
    val selectedTab = state.tabs.getOrNull(state.selectedTabIndex)
    Column(
        modifier = modifier
            .fillMaxSize()
            .testTagAsId("LeaderboardRulesContent")
    ) {
        // With no tabs, the tab row is left out entirely.
        if (state.tabs.isNotEmpty()) {
            Tabs(
                tabs = immutableListOf(state.tabs.map { it.title }),
                selectedIndex = state.selectedTabIndex,
                onTabSelected = { _, title ->
                    state.tabs
                        .indexOfFirst { it.title == title }
                        .takeIf { it >= 0 }
                        ?.let { onAction(AsyqLeaderboardRulesAction.OnSelectedTab(index = it)) }
                },
                modifier = Modifier.testTagAsId("LeaderboardRulesTabs"),
                isScrollable = false,
            )
        }

        // weight(1f) gives this scroll area all height left over after the tabs and the button, so
        // the button stays at the bottom while the prizes scroll.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            selectedTab?.let { tab ->
                LeaderboardRulesTopPrizes(tab = tab)
                LeaderboardRulesOtherPrizes(tab = tab)
            }
        }

        // The button appears only when state.button is not null. A click sends its action with the
        // screen size in dp as floats; for example, a 360 x 800 dp screen sends 360f and 800f. The
        // loading spinner comes from state.isButtonLoading.
        state.button?.let { button ->
            MainButton(
                text = button.title,
                onClick = {
                    onAction(
                        AsyqLeaderboardRulesAction.OnButtonClick(
                            action = button.action,
                            areaWidth = configuration.screenWidthDp.toFloat(),
                            areaHeight = configuration.screenHeightDp.toFloat(),
                        )
                    )
                },
                modifier = Modifier
                    .testTagAsId("LeaderboardRulesButton+${button.action}")
                    .navigationBarsPadding()
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                type = button.type.convertToMainButtonType(),
                enabled = button.enabled,
                isLoading = state.isButtonLoading,
            )
        }
    }
}

@Composable
private fun LeaderboardRulesTopPrizes(
    tab: AsyqLeaderboardRules.Tab,
    modifier: Modifier = Modifier,
) {
    // Bottom alignment lines up tiles of different heights along their lower edges, which gives
    // the podium shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("LeaderboardRulesTopPrizes")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            ),
        horizontalArrangement = Arrangement
            .spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.Bottom,
    ) {
        // Each tile gets an equal share of the row width through weight, and its height depends on
        // its position and the number of prizes.
        tab.topPrizes.forEachIndexed { index, prize ->
            LeaderboardRulesTopPrizeTile(
                prize = prize,
                height = podiumTileHeight(index = index, prizesCount = tab.topPrizes.size),
                modifier = Modifier.weight(1f),
            )
        }
    }
}

/**
 * With exactly as many prizes as PODIUM_TILE_HEIGHTS has entries (three), each index takes its own
 * height: 103, 106 and 100 dp, so the middle tile is the tallest. With any other count, every tile
 * gets TOP_PRIZE_TILE_HEIGHT; for example, two prizes are both 106 dp. The index stays in range
 * because forEachIndexed passes indices below the list size.
 */
private fun podiumTileHeight(
    index: Int,
    prizesCount: Int,
): Dp {
    return if (prizesCount == PODIUM_TILE_HEIGHTS.size) {
        PODIUM_TILE_HEIGHTS[index]
    } else {
        TOP_PRIZE_TILE_HEIGHT
    }
}

@Composable
private fun LeaderboardRulesTopPrizeTile(
    prize: AsyqLeaderboardRules.Prize,
    height: Dp,
    modifier: Modifier = Modifier,
) {
    // The box has a fixed height. The image fills it and the amount is laid over it at the bottom
    // centre.
    Box(
        modifier = modifier
            .testTagAsId("LeaderboardRulesTopPrizeTile${prize.place}")
            .height(height)
    ) {
        // Coil loads prize.image asynchronously. FillBounds stretches the image to the tile size
        // regardless of its aspect ratio.
        Image(
            painter = rememberAsyncImagePainter(model = prize.image),
            contentDescription = null,
            modifier = Modifier.matchParentSize(),
            contentScale = ContentScale.FillBounds,
        )

        Text(
            text = prize.amount,
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = LocalAppThemeV3.color.textBaseConstant,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace300,
                    vertical = LocalAppThemeV3.spacing.brandSpace400,
                ),
        )
    }
}

@Composable
private fun LeaderboardRulesOtherPrizes(
    tab: AsyqLeaderboardRules.Tab,
    modifier: Modifier = Modifier,
) {
    // The top padding here is brandSpace500, larger than the other sides, which separates the list
    // from the podium row above.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("LeaderboardRulesOtherPrizes")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace500,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
    ) {
        // Every prize is composed at once, without a lazy list, because the list sits inside the
        // parent's verticalScroll.
        tab.otherPrizes.forEach { prize ->
            LeaderboardRulesOtherPrizeItem(prize = prize)
        }
    }
}

@Composable
private fun LeaderboardRulesOtherPrizeItem(
    prize: AsyqLeaderboardRules.Prize,
    modifier: Modifier = Modifier,
) {
    // Each row is an icon, then the place with weight(1f) taking the free width, which pushes the
    // amount to the end edge.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("LeaderboardRulesOtherPrizeItem")
            .background(
                color = LocalAppThemeV3.color.backgroundBaseDefault,
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300,
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = rememberAsyncImagePainter(model = prize.image),
            contentDescription = null,
            modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize600),
            contentScale = ContentScale.Fit,
        )

        Text(
            text = prize.place,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
            modifier = Modifier.weight(1f),
        )

        Text(
            text = prize.amount,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.End,
        )
    }
}

/**
 * This height is used for every top tile whenever the prize count is not three.
 */
private val TOP_PRIZE_TILE_HEIGHT = 106.dp
/**
 * The order matches the tile order from left to right, so index 0 is the first tile and index 1,
 * the tallest, is in the middle.
 */
private val PODIUM_TILE_HEIGHTS = listOf(103.dp, 106.dp, 100.dp)

/**
 * Previews the screen with a default-constructed state under TalreviaAppThemeV3, and the preview
 * ignores all actions.
 */
@Preview(showBackground = true)
@Composable
private fun AsyqLeaderboardRulesScreenPreview() {
    TalreviaAppThemeV3 {
        AsyqLeaderboardRulesScreen(
            uiState = AsyqLeaderboardRulesUiState(),
            onAction = {},
        )
    }
}
