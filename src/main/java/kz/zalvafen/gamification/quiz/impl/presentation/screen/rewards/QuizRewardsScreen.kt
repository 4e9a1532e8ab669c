/*
 * Renders the quiz rewards screen from a QuizRewardsUiState and reports every user interaction
 * back through onAction as a QuizRewardsAction. The screen holds no state of its own apart from
 * the snackbar host, so the selected tab, the reward lists, the banner and the button all come
 * from uiState and change only when the action handler supplies a new state. Data flows from the
 * screen wrapper through the LCE state widget into the content layout. That layout stacks a
 * toolbar, two tabs, a divider, a scrolling list and an optional bottom button. For the selected
 * tab, the first three rewards go to the high-rank block and the rest become plain rows, so both
 * of those parts depend on the same three-item split.
 */
package kz.zalvafen.gamification.quiz.impl.presentation.screen.rewards

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.lazy.items
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.gamification.quiz.impl.R
import kz.zalvafen.gamification.quiz.impl.domain.model.QuizReward
import kz.zalvafen.gamification.quiz.impl.presentation.theme.quizGameColors
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizSnackbarHostWidget
import kz.zalvafen.gamification.quiz.impl.presentation.widget.QuizTabWidget
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * The content is drawn only through LCEStateWidget for uiState.lceState. The default
 * snackbarHostState is wrapped in remember so it survives recomposition, and a caller can pass its
 * own instance to show messages on this screen.
 */
@Composable
internal fun QuizRewardsScreen(
    uiState: QuizRewardsUiState,
    onAction: (QuizRewardsAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The system back gesture sends the same OnCloseClicked action as the toolbar arrow, so both
    // ways of leaving the screen reach one handler.
    BackHandler(onBack = { onAction(QuizRewardsAction.OnCloseClicked) })

    StatusBarIconsColorEffect(false)

    // The snackbar host is layered with the LCE content, so messages can appear over loading,
    // error or loaded states alike.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(
                state = uiState.lceState,
            ) {
                QuizRewardsContent(uiState, onAction)
            }
        },
        snackbarHost = {
            QuizSnackbarHostWidget(snackbarHostState)
        },
    )
}

@Composable
private fun QuizRewardsContent(
    uiState: QuizRewardsUiState,
    onAction: (QuizRewardsAction) -> Unit,
) {
    // The first three rewards are shown separately in the high-rank block
    val restRewards = when (uiState.selectedTab) {
        QuizReward.Reward.Type.DAILY -> uiState.dailyRewards.drop(3)
        QuizReward.Reward.Type.MONTHLY -> uiState.monthlyRewards.drop(3)
        // UNKNOWN gives an empty list, and HighRankRewardContent also draws nothing for it, so
        // only the banner can appear. For example, with seven daily rewards, drop(3) leaves
        // entries 3 to 6 as four rows. With two rewards, drop(3) is empty and the high-rank block
        // returns early, so neither reward is drawn.
        QuizReward.Reward.Type.UNKNOWN -> emptyList()
    }

    // systemBarsPadding keeps the whole column clear of the status and navigation bars, while the
    // quiz background colour fills the space behind them.
    Column(
        modifier = Modifier
            .testTagAsId("QuizRewardsScreen")
            .background(LocalAppThemeV3.quizGameColors.background)
            .fillMaxSize()
            .systemBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The toolbar uses an unspecified background and brandSpace0 elevation, so the quiz
        // background colour shows through it instead of a separate bar.
        ToolbarWidget(
            title = uiState.title,
            modifier = Modifier
                .testTagAsId("QuizRewardsToolbar"),
            onBackClick = { onAction(QuizRewardsAction.OnCloseClicked) },
            elevation = LocalAppThemeV3.spacing.brandSpace0,
            backgroundColor = Color.Unspecified,
            contentColor = LocalAppThemeV3.color.iconBaseConstant,
        )

        TabContent(uiState, onAction)

        DividerWidget(modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400))

        // weight(1f) gives the list all the height left between the divider and the optional
        // button, so the button stays fixed at the bottom while the list scrolls.
        LazyColumn(
            modifier = Modifier
                .padding(top = LocalAppThemeV3.spacing.brandSpace400)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("QuizRewardsContentLazyColumn")
                .weight(1f),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        ) {
            // The high-rank block is always the first list item, even when it draws nothing
            // because fewer than three rewards exist.
            item {
                HighRankRewardContent(uiState)
            }

            // No keys are given, so rows are identified by position. Switching tabs reuses item
            // slots by index.
            items(restRewards) { reward ->
                DefaultRankRewardItem(
                    uiState,
                    reward,
                    Modifier.padding(bottom = LocalAppThemeV3.spacing.brandSpace200),
                )
            }

            // The banner is added as the last list item only when uiState.banner is non-null, so
            // it scrolls with the rewards.
            uiState.banner?.let { banner ->
                item {
                    AdBannerWidget(
                        banner = banner,
                        onClick = { onAction(QuizRewardsAction.OnBannerClicked) },
                    )
                }
            }
        }

        // The button sits outside the LazyColumn and appears only when uiState.button is non-null.
        // When it is absent, the list extends to the bottom.
        uiState.button?.let { button ->
            MainButton(
                text = button.title,
                onClick = { onAction(QuizRewardsAction.OnButtonClicked) },
                modifier = Modifier
                    .testTagAsId("QuizAttemptsButton")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
                type = MainButtonType.Secondary,
            )
        }
    }
}

@Composable
private fun TabContent(uiState: QuizRewardsUiState, onAction: (QuizRewardsAction) -> Unit) {
    Row(
        modifier = Modifier
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300,
            )
            .fillMaxWidth()
            .testTagAsId("QuizRatingHeaderRow"),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.Top,
    ) {
        // Both tabs take weight(1f), so they split the row width equally. Each tab's selection is
        // derived only from uiState.selectedTab, and a click just sends OnTabClicked with that
        // tab's type.
        QuizTabWidget(
            modifier = Modifier.weight(1f),
            title = uiState.dailyTabName,
            selected = uiState.selectedTab == QuizReward.Reward.Type.DAILY,
            onClick = {
                onAction(
                    QuizRewardsAction.OnTabClicked(QuizReward.Reward.Type.DAILY),
                )
            },
        )

        QuizTabWidget(
            modifier = Modifier.weight(1f),
            title = uiState.monthlyTabName,
            selected = uiState.selectedTab == QuizReward.Reward.Type.MONTHLY,
            onClick = {
                onAction(
                    QuizRewardsAction.OnTabClicked(QuizReward.Reward.Type.MONTHLY),
                )
            },
        )
    }
}

@Composable
private fun HighRankRewardContent(
    uiState: QuizRewardsUiState,
    modifier: Modifier = Modifier,
) {
    // Nothing is drawn when the selected tab's list holds fewer than three rewards. Indexes 0 to
    // 2 below rely on three entries being present.
    val topRewards = when (uiState.selectedTab) {
        QuizReward.Reward.Type.DAILY -> uiState.dailyRewards
        QuizReward.Reward.Type.MONTHLY -> uiState.monthlyRewards
        QuizReward.Reward.Type.UNKNOWN -> emptyList()
    }
    if (topRewards.size < 3) return

    // The two tabs use different layouts. Daily puts a tall first-place card beside a column
    // holding places two and three. Monthly puts a wide first-place card on top, with places two
    // and three side by side beneath it.
    when (uiState.selectedTab) {
        QuizReward.Reward.Type.DAILY -> {
            // IntrinsicSize.Max makes the row as tall as its tallest child. The fillMaxHeight
            // column and the two weight(1f) cards then split that height, so the second and third
            // cards together match the height of the vertical first card.
            Row(
                modifier = modifier
                    .height(IntrinsicSize.Max)
                    .testTagAsId("HighRankRewardContentRow"),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Indexing uiState.dailyRewards directly is the same as indexing topRewards in
                // this branch, and the size check above guarantees indexes 0 to 2.
                HighRankVerticalWidget(reward = uiState.dailyRewards[0])
                Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace300))
                Column(
                    modifier = Modifier
                        .fillMaxHeight()
                        .testTagAsId("HighRankRewardContentInfo"),
                    verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
                    horizontalAlignment = Alignment.Start,
                ) {
                    HighRankHorizontalWidget(uiState.dailyRewards[1], Modifier.weight(1f))
                    HighRankHorizontalWidget(uiState.dailyRewards[2], Modifier.weight(1f))
                }
            }
        }

        QuizReward.Reward.Type.MONTHLY -> {
            Column(
                modifier = modifier.testTagAsId("HighRankRewardContentColumn"),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                HighRankHorizontalWidget(reward = uiState.monthlyRewards[0])
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Equal weights give the second and third monthly cards the same width, with a
                    // brandSpace200 gap between them.
                    HighRankHorizontalWidget(uiState.monthlyRewards[1], Modifier.weight(1f))
                    Spacer(Modifier.width(LocalAppThemeV3.spacing.brandSpace200))
                    HighRankHorizontalWidget(uiState.monthlyRewards[2], Modifier.weight(1f))
                }
            }
        }

        QuizReward.Reward.Type.UNKNOWN -> Unit
    }
}

/**
 * When reward.isFirstPlace() is true, the card gets larger vertical padding, larger text styles
 * and a 64dp image instead of 40dp. Horizontal padding grows only when the reward is also of
 * MONTHLY type. The coin image is chosen from reward.sort rather than from isFirstPlace.
 */
@Composable
private fun HighRankHorizontalWidget(reward: QuizReward.Reward, modifier: Modifier = Modifier) {
    val padding = if (reward.isFirstPlace()) LocalAppThemeV3.spacing.brandSpace600 else LocalAppThemeV3.spacing.brandSpace300
    val placeTextStyle = if (reward.isFirstPlace()) {
        LocalAppThemeV3.typography.bodyAccentLarge
    } else {
        LocalAppThemeV3.typography.bodyAccentMedium
    }
    val rewardTextStyle = if (reward.isFirstPlace()) {
        LocalAppThemeV3.typography.titleBrandMedium
    } else {
        LocalAppThemeV3.typography.titleBrandSmall
    }
    val horizontalPadding = if (reward.isFirstPlace() && reward.type == QuizReward.Reward.Type.MONTHLY) {
        LocalAppThemeV3.spacing.brandSpace400
    } else {
        LocalAppThemeV3.spacing.brandSpace300
    }
    val imageSize = if (reward.isFirstPlace()) 64.dp else 40.dp

    // Sort 1 selects the gold coin and 2 the silver coin. Any other value, such as 3, 0 or 5,
    // falls to the bronze coin.
    val imageRes = when (reward.sort) {
        1 -> painterResource(R.drawable.ic_gold_coin)
        2 -> painterResource(R.drawable.ic_silver_coin)
        else -> painterResource(R.drawable.ic_bronze_coin)
    }

    // The caller's modifier, including any weight, is applied to the bordered cover, so the cover
    // rather than the inner row takes the weighted share.
    TopRankRewardCover(modifier) {
        Row(
            modifier = Modifier
                .testTagAsId("TopRankVerticalWidgetContentColumn")
                .fillMaxWidth()
                .padding(horizontal = horizontalPadding, vertical = padding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = reward.place,
                    modifier = Modifier.testTagAsId("TopRankVerticalWidgetPlace"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = placeTextStyle,
                )

                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))

                Text(
                    text = reward.reward,
                    modifier = Modifier.testTagAsId("TopRankVerticalWidgetReward"),
                    color = LocalAppThemeV3.color.textBaseConstant,
                    style = rewardTextStyle,
                )
            }

            Spacer(modifier = Modifier.width(LocalAppThemeV3.spacing.brandSpace200))

            Image(
                painter = imageRes,
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("TopRankVerticalWidgetImage")
                    .size(imageSize),
            )
        }
    }
}

/**
 * This card ignores the reward's rank for styling. It always uses the gold coin at 64dp and the
 * large text styles, and is reached only for index 0 of the daily list.
 */
@Composable
private fun HighRankVerticalWidget(reward: QuizReward.Reward, modifier: Modifier = Modifier) {
    TopRankRewardCover {
        Column(
            modifier = modifier
                .testTagAsId("TopRankVerticalWidgetColumn")
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace600,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = reward.place,
                modifier = Modifier.testTagAsId("TopRankVerticalWidgetPlace"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )

            Image(
                painter = painterResource(R.drawable.ic_gold_coin),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("TopRankVerticalWidgetImage")
                    .size(64.dp),
            )

            Text(
                text = reward.reward,
                modifier = Modifier.testTagAsId("TopRankVerticalWidgetReward"),
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
        }
    }
}

/**
 * The border and background share a rounded shape with a brandSpace400 radius, so the outline and
 * the fill meet at the same corners.
 */
@Composable
private fun TopRankRewardCover(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(
        modifier = modifier
            .testTagAsId("TopRankRewardWidgetColumn")
            .border(2.dp, LocalAppThemeV3.color.borderAccentDefault, RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400))
            .background(
                LocalAppThemeV3.quizGameColors.rewardBackground(),
                shape = RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace400),
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // The content lambda is invoked with the Box's BoxScope as receiver, so callers can use
        // Box-only modifiers such as align or matchParentSize.
        content.invoke(this)
    }
}

@Composable
private fun DefaultRankRewardItem(
    uiState: QuizRewardsUiState,
    reward: QuizReward.Reward,
    modifier: Modifier = Modifier,
) {
    // For example, a reward with sort 7 shows uiState.giftImageRes, while sort 4 or 12 shows
    // uiState.defaultRankImageRes.
    val imageRes = if (reward.sort == LAST_REWARD_NO) {
        uiState.giftImageRes
    } else {
        uiState.defaultRankImageRes
    }

    Row(
        modifier = modifier
            .testTagAsId("DefaultRankRewardItemRow")
            .background(
                LocalAppThemeV3.quizGameColors.rewardBackground(),
                shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
            )
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace200,
                top = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace200,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Either image resource from uiState may be null. In that case the row has no image, and
        // the place text starts right after the row's start padding.
        imageRes?.let {
            Image(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                    .size(40.dp)
                    .testTagAsId("DefaultRankRewardItemImage"),
            )
        }

        // weight(1f) lets the place text take all remaining width, which pushes the reward value
        // to the end of the row.
        Text(
            text = reward.place,
            modifier = Modifier
                .padding(end = LocalAppThemeV3.spacing.brandSpace300)
                .weight(1f)
                .testTagAsId("TopRankVerticalWidgetReward"),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
        )

        Text(
            text = reward.reward,
            modifier = Modifier
                .testTagAsId("TopRankVerticalWidgetReward"),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
    }
}

@Composable
private fun AdBannerWidget(
    banner: QuizReward.Banner,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The vertical padding comes before clip and clickable, so that padding lies outside the
    // rounded clip and does not respond to taps. Clipping before clickable keeps the press
    // indication inside the rounded shape.
    Box(
        modifier = modifier
            .testTagAsId("QuizRewardsAdBanner")
            .padding(vertical = LocalAppThemeV3.spacing.brandSpace200)
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        // The image is loaded asynchronously from banner.imgUrl with Coil. matchParentSize means
        // it does not set the banner's size; it only fills the area that the text column defines,
        // cropping to fit.
        Image(
            modifier = Modifier
                .testTagAsId("QuizRewardsAdBannerImage")
                .matchParentSize(),
            painter = rememberAsyncImagePainter(model = banner.imgUrl),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // The text column covers 66 percent of the banner width, and its height, including the
        // minimum subtitle lines, sets the height of the whole banner.
        Column(
            modifier = Modifier
                .padding(LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth(BANNER_CONTENT_WIDTH),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = banner.title,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.titleBrandSmall,
            )

            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace050))

            // minLines reserves two lines even for a one-line subtitle, so the banner keeps the
            // same minimum height whatever the text length.
            Text(
                text = banner.subtitle,
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                minLines = BANNER_DESCRIPTION_MIN_LINES,
            )
        }
    }
}

@Composable
private fun QuizRewardsScreenPreview() {
    Tele2AppThemeV3 {}
}

/**
 * This value is compared with reward.sort to decide which rows show the gift image instead of the
 * default rank image.
 */
private const val LAST_REWARD_NO = 7
/**
 * This is the fraction of the banner width given to the title and subtitle column, passed to
 * fillMaxWidth.
 */
private const val BANNER_CONTENT_WIDTH = 0.66F
private const val BANNER_DESCRIPTION_MIN_LINES = 2
