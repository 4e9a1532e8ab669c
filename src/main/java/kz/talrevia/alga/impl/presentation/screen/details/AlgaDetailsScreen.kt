/*
 * Renders the Alga details screen as a Material Scaffold whose body changes with the load state in
 * AlgaDetailsUiState. Once content is ready, it shows a pull-to-refresh LazyColumn of optional
 * blocks: an alert, a step card beside an Mb card, a rating card, and a history section. The
 * composables hold no state of their own; every tap, refresh or retry becomes an AlgaDetailsAction
 * passed to the single onAction callback. List sections are added through LazyListScope extension
 * functions, so each section decides how many lazy items it adds; the other blocks are wrapped in
 * one item each.
 */
package kz.talrevia.alga.impl.presentation.screen.details

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import kz.talrevia.alga.impl.R
import kz.talrevia.alga.impl.domain.model.detail.AlgaDetails
import kz.talrevia.alga.impl.presentation.model.detail.AlgaHistoryInfoDvo
import kz.talrevia.alga.impl.presentation.widget.history.AlgaHistoryItemWidget
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertType
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.header.HeaderComponent
import kz.zalvafen.core.ui.compose.widget.header.HeaderWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.LoadingStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Scale factor for the rating animation. At 1.5f the animation draws at one and a half times its
 * layout box, overflowing it without changing the space it takes in the row.
 */
private const val LOTTIE_ANIMATION_SCALING_VALUE = 1.5f

/**
 * Caps the earned and total texts in the step card at a single line each; longer values are cut
 * with an ellipsis instead of wrapping.
 */
private const val CARD_MAX_LINE_COUNT = 1

/**
 * Entry point of the screen. It reads only uiState and reports user input through onAction, so a
 * caller drives it by swapping in a new state object.
 */
@Composable
internal fun AlgaDetailsScreen(uiState: AlgaDetailsUiState, onAction: (AlgaDetailsAction) -> Unit) {
    // The toolbar sits outside the load-state switch, so its back button and info icon stay usable
    // while loading or after an error. The info icon sends OnConditionClick and the back arrow
    // sends OnBackClick.
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.alga_title),
                modifier = Modifier.testTagAsId("AlgaDetailsToolbar"),
                actions = {
                    IconWidget(
                        painter = rememberVectorPainter(Icons.Outlined.Info),
                        background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                        onClick = { onAction(AlgaDetailsAction.OnConditionClick) },
                        colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                        modifier = Modifier.testTagAsId("AlgaDetailsInfoIcon")
                    )
                },
                onBackClick = { onAction(AlgaDetailsAction.OnBackClick) },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(Modifier.padding(paddingValues).fillMaxSize()) {
            // Switches on uiState.lceState. The loading slot shows LoadingStateWidget, the
            // widget's button reports OnRefreshButtonClick, and the trailing lambda holds the
            // content.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingStateWidget() },
                onButtonClick = { onAction(AlgaDetailsAction.OnRefreshButtonClick) },
            ) {
                // Reached only through LCEStateWidget's content slot, so the list below is built
                // only when the screen-level state permits content.
                AlgaDetailsContentBox(uiState, onAction)
            }
        }
    }
}

/**
 * Wraps the detail list in a pull-to-refresh container. The spinner follows isPullToRefreshing, so
 * it keeps spinning until the state clears that flag after OnPullToRefresh is sent.
 */
@Composable
private fun AlgaDetailsContentBox(
    state: AlgaDetailsUiState,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Pull-to-refresh sends an action distinct from the error-retry OnRefreshButtonClick, so the
    // two refresh paths can be handled differently.
    PullRefreshBox(
        isRefreshing = state.isPullToRefreshing,
        modifier = modifier.testTagAsId("AlgaDetailsContentBox"),
        onRefresh = { onAction(AlgaDetailsAction.OnPullToRefresh) }
    ) {
        // Sections are added in a fixed top-to-bottom order: alert slot, details panel, rating
        // card, history. Changing the order of the calls below changes the visual order.
        LazyColumn(
            modifier = Modifier.testTagAsId("AlgaDetailsLazyColumn")
        ) {
            // Always adds exactly one item, whether or not there is an alert, so the list always
            // starts with a top gap.
            AlgaDetailsAlertWidget(state.alert, onAction)
            // The two-card panel appears only when both stepBlock and mbBlock are non-null. If
            // only one of them is present, neither card is shown.
            state.stepBlock?.let { stepBlock ->
                state.mbBlock?.let { mbBlock ->
                    item {
                        DetailsPanelWidget(stepBlock, mbBlock, onAction)
                    }
                }
            }
            // The rating card gets its own item and is skipped entirely when ratingBlock is null.
            state.ratingBlock?.let { ratingBlock ->
                item {
                    AlgaRatingWidget(ratingBlock, onAction)
                }
            }
            // History can add zero or more items, depending on its own load state and list size.
            HistoryWidget(state.historyInfo, onAction)
        }
    }
}

/**
 * LazyListScope extension rather than a composable, so it can register its item directly in the
 * list. The modifier goes to whichever node is emitted, either the alert column or the fallback
 * spacer.
 */
private fun LazyListScope.AlgaDetailsAlertWidget(
    alert: AlgaDetails.Alert?,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // One item is registered in both branches; only what it contains depends on the alert being
    // null.
    item {
        // Column returns Unit, so let yields a non-null value whenever alert exists. The elvis
        // spacer below therefore runs only when alert is null, and still keeps the brandSpace600
        // gap at the top.
        alert?.let {
            Column(
                modifier = modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Only NEGATIVE maps to AlertType.Negative; WARNING and any other type are shown
                // as Warning. Without a button, actionText and onActionClick are both null. With
                // one, a tap sends the button's action string in OnAlertActionClick.
                AlertWidget(
                    text = alert.description,
                    type = if (alert.type == AlgaDetails.Alert.Type.NEGATIVE) AlertType.Negative else AlertType.Warning,
                    actionText = alert.button?.title,
                    onActionClick = alert.button?.let { button -> { onAction(AlgaDetailsAction.OnAlertActionClick(button.action)) } },
                    modifier = Modifier.testTagAsId("AlgaDetailsAlertWidget")
                )
                // Keeps the same brandSpace600 gap below the alert that the null branch gives on
                // its own, so later blocks start at the same offset either way.
                Spacer(modifier = Modifier.fillMaxWidth().height(LocalAppThemeV3.spacing.brandSpace600))
            }
        } ?: Spacer(modifier = modifier.fillMaxWidth().height(LocalAppThemeV3.spacing.brandSpace600))
    }
}

/**
 * Lays the step card and the Mb card side by side, with horizontal insets of brandSpace400 and a
 * brandSpace600 gap below.
 */
@Composable
private fun DetailsPanelWidget(
    stepBlock: AlgaDetails.StepBlock,
    mbBlock: AlgaDetails.MbBlock,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("AlgaDetailsPanelWidget")
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts brandSpace400 between the two cards, and the remaining width is shared by
        // weight.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            verticalAlignment = Alignment.Top
        ) {
            // Both cards get weight 1f, so each takes half of the row width left after the gap,
            // whatever their content.
            StepBlockCard(stepBlock, Modifier.weight(1f))
            MbBlockCard(mbBlock, onAction, Modifier.weight(1f))
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(LocalAppThemeV3.spacing.brandSpace600))
    }
}

/**
 * Shows progress toward a total: title, earned and total values, a progress bar and a subtitle, on
 * a rounded card with a brandSpace200 gap between rows.
 */
@Composable
private fun StepBlockCard(block: AlgaDetails.StepBlock, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .testTagAsId("AlgaDetailsStepBlockCard")
            .fillMaxWidth()
            .background(
                LocalAppThemeV3.color.backgroundBaseDefault,
                RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
            )
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = block.title,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            modifier = Modifier.fillMaxWidth().testTagAsId("AlgaDetailsStepBlockCardTitle")
        )
        // Bottom alignment lines up the bottoms of the larger earned text and the smaller total
        // text, which use different styles.
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = block.earned,
                maxLines = CARD_MAX_LINE_COUNT,
                overflow = TextOverflow.Ellipsis,
                color = LocalAppThemeV3.color.textAccentDefault,
                style = LocalAppThemeV3.typography.titleAccent,
                modifier = Modifier.testTagAsId("AlgaDetailsStepBlockCardEarnedValue")
            )
            Text(
                text = block.total,
                maxLines = CARD_MAX_LINE_COUNT,
                overflow = TextOverflow.Ellipsis,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                modifier = Modifier.testTagAsId("AlgaDetailsStepBlockCardTotalValue")
            )
        }
        // earnedPercent is used directly as the bar's fraction, which Material reads on a 0..1
        // scale. For example, 0.5f fills half the bar.
        LinearProgressIndicator(
            progress = block.earnedPercent,
            modifier = Modifier.fillMaxWidth()
                .testTagAsId("AlgaDetailsStepBlockCardProgress"),
            color = LocalAppThemeV3.color.backgroundPositiveDefault,
            backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
            strokeCap = StrokeCap.Round
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) lets the subtitle take all width not used by the trailing spacer, and it
            // may wrap onto several lines.
            Text(
                text = block.subtitle,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                modifier = Modifier.fillMaxWidth()
                    .weight(1f)
                    .testTagAsId("AlgaDetailsStepBlockCardSubtitle")
            )
            // Fixed-size spacer that keeps the subtitle text brandSize400 short of the card's end
            // edge.
            Spacer(modifier = Modifier.size(LocalAppThemeV3.sizing.brandSize400))

        }
    }
}

/**
 * Clickable card layered in a Box. A tap sends OnMbCardClick with the block's url.
 */
@Composable
private fun MbBlockCard(
    block: AlgaDetails.MbBlock,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // clip comes before clickable, so the touch ripple is cut to the rounded corners. The
    // background is also given the shape so it matches the clip.
    Box(
        modifier = modifier
            .testTagAsId("AlgaDetailsMbBlockCard")
            .fillMaxWidth()
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
            .background(
                LocalAppThemeV3.color.backgroundBaseDefault,
                RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
            )
            .clickable(onClick = { onAction(AlgaDetailsAction.OnMbCardClick(url = block.url)) })
    ) {
        // Decorative map image pinned to the top-end corner. ContentScale.Inside shrinks it to fit
        // but never enlarges it. It is drawn first, so the text column later in the Box paints
        // over it.
        Image(
            painter = painterResource(R.drawable.map_hint),
            contentDescription = null,
            modifier = Modifier.testTagAsId("AlgaDetailsMbBlockCardMapHint")
                .align(Alignment.TopEnd),
            contentScale = ContentScale.Inside
        )
        // Arrow pinned to the bottom-end corner. The padding comes before size, so the icon keeps
        // its full brandSize600 and the padding is added outside it.
        Icon(
            Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = LocalAppThemeV3.color.iconBaseSecondary,
            modifier = Modifier.testTagAsId("AlgaDetailsMbBlockArrowRight")
                .align(Alignment.BottomEnd)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace150)
                .size(LocalAppThemeV3.sizing.brandSize600)
        )
        // Text column drawn last in the Box, on top of the image and arrow. It has no end inset
        // reserved for them, so long text can overlap them.
        Column(
            modifier = Modifier.fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300
                ),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = block.title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentMedium,
                modifier = Modifier.fillMaxWidth().testTagAsId("AlgaDetailsMbBlockCardTitle")
            )
            Text(
                text = block.subtitle,
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                modifier = Modifier.fillMaxWidth().testTagAsId("AlgaDetailsMbBlockCardSubtitle")
            )
            Text(
                text = block.additionalText,
                color = LocalAppThemeV3.color.textAccentDefault,
                style = LocalAppThemeV3.typography.bodyRegularSmall,
                modifier = Modifier.testTagAsId("AlgaDetailsMbBlockCardAdditionalText")
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * Rating card: title and subtitle on the left, a looping animation in the middle, a chevron on the
 * right. A tap sends OnRatingWidgetClick. It is internal rather than private, so it is reachable
 * from elsewhere in the module.
 */
@Composable
internal fun AlgaRatingWidget(
    data: AlgaDetails.RatingBlock,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The first padding is applied before clip and clickable, so the touch area and ripple are
        // inset by brandSpace400 on each side. The last padding is inside the background, so it
        // only insets the contents.
        Row(
            modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .fillMaxWidth()
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                .clickable(onClick = { onAction(AlgaDetailsAction.OnRatingWidgetClick) })
                .background(
                    LocalAppThemeV3.color.backgroundBaseDefault,
                    RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100)
                )
                .padding(LocalAppThemeV3.spacing.brandSpace300),
            horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = data.title,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                    modifier = Modifier.testTagAsId("AlgaDetailsRatingWidgetTitle")
                )
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
                Text(
                    text = data.subtitle,
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularSmall,
                    modifier = Modifier.testTagAsId("AlgaDetailsRatingWidgetSubtitle")
                )
            }
            // The composition is loaded from a raw resource and read through a delegate, so the
            // value is null until parsing finishes and the animation fills in afterwards.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.walking_shoes))
            // The text column and the animation both have weight 1f, so they split the width left
            // after the unweighted chevron and the gaps. Scaling by LOTTIE_ANIMATION_SCALING_VALUE
            // with Crop enlarges the drawing without changing its layout height of brandSize1200.
            LottieAnimation(
                composition = composition,
                modifier = Modifier
                    .fillMaxWidth()
                    .scale(LOTTIE_ANIMATION_SCALING_VALUE)
                    .height(LocalAppThemeV3.sizing.brandSize1200)
                    .weight(1f)
                    .testTagAsId("AlgaDetailsRatingWidgetIcon"),
                iterations = LottieConstants.IterateForever,
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop,
            )
            // Chevron with no content description, so screen readers skip it and the row's click
            // is the only action it suggests.
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = LocalAppThemeV3.color.iconBaseSecondary,
                modifier = Modifier.testTagAsId("AlgaDetailsRatingWidgetChevronRight")
                    .size(LocalAppThemeV3.sizing.brandSize600)
            )
        }
        // Bottom gap of brandSpace600 inside the same lazy item, separating the card from the
        // history section.
        Spacer(modifier = Modifier.fillMaxWidth().height(LocalAppThemeV3.spacing.brandSpace600))
    }
}

/**
 * Adds the history section according to dvo.lceState, which is separate from the screen-level
 * state. History can therefore fail or load on its own while the other blocks stay visible.
 */
private fun LazyListScope.HistoryWidget(
    dvo: AlgaHistoryInfoDvo,
    onAction: (AlgaDetailsAction) -> Unit,
) {
    // Status and Content are handled explicitly; any other state, including loading, falls to the
    // else branch and shows a spinner item.
    when (val status = dvo.lceState) {
        is LCEState.Status -> item {
            // Copies the incoming status with its icon tint replaced by iconBaseSecondary. Its
            // button sends OnHistoryBlockRefreshClick, which retries only the history.
            StatusStateWidget(
                state = status.copy(
                    tint = { ColorFilter.tint(LocalAppThemeV3.color.iconBaseSecondary) }
                ),
                modifier = Modifier.testTagAsId("AlgaDetailsHistoryErrorWidget")
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
                onButtonClick = { onAction(AlgaDetailsAction.OnHistoryBlockRefreshClick) }
            )
        }

        is LCEState.Content -> {
            // Content with an empty list shows a single empty-state item with no header. The
            // header and the action button appear only when there is at least one entry.
            if (dvo.list.isEmpty()) {
                item {
                    HistoryEmpty(dvo)
                }
            } else {
                item {
                    HistoryHeaderWidget(dvo.blockTitle, dvo.actionText, onAction)
                }
                // Adds one lazy item per history entry. No keys are given, so items are tracked by
                // position.
                items(dvo.list) {
                    AlgaHistoryItemWidget(it)
                }
            }
        }

        else -> {
            // Single item with a loading spinner, used for every state other than Status and
            // Content.
            item { LoadingStateWidget(modifier = Modifier.testTagAsId("AlgaDetailsHistoryLoadingWidget")) }
        }
    }
}

/**
 * Section header. The action button is added only when actionText is non-null, and a tap sends
 * OnOpenHistoryActionClick.
 */
@Composable
private fun HistoryHeaderWidget(
    title: String,
    actionText: String?,
    onAction: (AlgaDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // If actionText is null, component is null and the header shows only its title.
    HeaderWidget(
        text = title,
        component = actionText?.let {
            HeaderComponent.Button(
                it,
                onClick = { onAction(AlgaDetailsAction.OnOpenHistoryActionClick) }
            )
        },
        modifier = modifier
            .padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("AlgaDetailsHistoryHeaderWidget")
    )
}

/**
 * Empty-history placeholder built from the dvo's own title, subtitle and icon fields rather than
 * from the lceState.
 */
@Composable
private fun HistoryEmpty(dvo: AlgaHistoryInfoDvo) {
    // A null title or subtitle becomes an empty string. The icon is loaded asynchronously from
    // dvo.icon by Coil's painter, so it appears once loading finishes.
    EmptyState(
        modifier = Modifier.testTagAsId("AlgaDetailsHistoryEmptyWidget"),
        title = dvo.title.orEmpty(),
        subtitle = dvo.subtitle.orEmpty(),
        icon = {
            IconWidget(
                painter = rememberAsyncImagePainter(dvo.icon),
                background = IconBackground.NoBackground(NoBackgroundIconSize.XXLarge)
            )
        }
    )
}

/**
 * Design-time preview inside the app theme, with sample data filled into every optional block.
 */
@Preview
@Composable
private fun AlgaDetailsScreenPreview() {
    TalreviaAppThemeV3 {
        // History is given a Status state here, so the preview shows the history status widget
        // instead of a list. Actions are ignored.
        AlgaDetailsScreen(
            uiState = AlgaDetailsUiState(
                alert = AlgaDetails.Alert(
                    description = "Если день рождения не совпадает с днём установки, то необходимо обновить дату рождения и установить её в день установки. Для этого нужно нажать на кнопку ниже и выбрать дату рождения.",
                    type = AlgaDetails.Alert.Type.WARNING,
                    button = Button(
                        title = "Обновить дату рождения",
                        action = "action",
                        type = Button.Type.PRIMARY,
                        enabled = true,
                        actionType = Button.ActionType.NATIVE,
                        code = null,
                    )
                ),
                stepBlock = AlgaDetails.StepBlock(
                    earned = "4берет",
                    total = "5 200 000",
                    earnedPercent = 0.5f,
                    title = "Шаги",
                    subtitle = "Как начислить шаги",
                ),
                mbBlock = AlgaDetails.MbBlock(
                    title = "Mobile Bank",
                    subtitle = "Храните и выгодно приумножайте деньги",
                    url = "some url",
                    additionalText = "Переведи любую сумму на депозит и накопи 2400 шагов"
                ),
                ratingBlock = AlgaDetails.RatingBlock(
                    title = "Рейтинг",
                    subtitle = "Шаг 2 000 из 5 400"
                ),
                historyInfo = AlgaHistoryInfoDvo(
                    actionText = "Все",
                    lceState = LCEState.Status(
                        title = ResourceText.String("История пуста"),
                        description = ResourceText.String("Ваши гонорары появятся здесь")
                    )
                ),
            ), onAction = { }
        )
    }
}
