/*
 * Shows a stack of word cards for one study theme, which the user swipes or moves with two buttons
 * to mark each word as known or not known. CardsScreen wraps the stack in a toolbar and a
 * load/error/content switch, and Content pairs every item with its own swipe state. When a card's
 * state records a direction, an effect reports the matching action, passes the top role to the
 * card beneath and, once no card is left, reports completion. CardStack measures the cards once at
 * a shared height and stores that height in Content's state, so later measures reuse it.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.activity.compose.BackHandler
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Holds no state of its own: all data comes from uiState, and every user event leaves as a
 * CardsAction passed to onAction.
 */
@Composable
internal fun CardsScreen(uiState: CardsUiState, onAction: CardsAction.() -> Unit) {
    val backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault
    StatusBarIconsColorEffect(true)
    // The system back gesture reports the same action as closing the screen.
    BackHandler { onAction(CardsAction.OnCloseClicked) }
    Scaffold(
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .testTagAsId("CardsScreenToolbarWidget")
                    .statusBarsPadding(),
                elevation = 0.dp,
                backgroundColor = backgroundColor,
                titleSlot = {
                    Text(
                        text = uiState.themeName,
                        style = LocalAppThemeV3.typography.titleAccent,
                        color = LocalAppThemeV3.color.textBaseDefault,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.testTagAsId("CardsScreenTitle")
                    )
                })
        },
        backgroundColor = backgroundColor,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .testTagAsId("CardsScreenLCEStateWidget")
            ) {
                // Nothing is drawn while loading, and the widget's button asks for a reload
                // through OnRefreshClicked.
                LCEStateWidget(
                    state = uiState.lceState,
                    loadingContent = {},
                    onButtonClick = { onAction(CardsAction.OnRefreshClicked) },
                    content = { Content(uiState = uiState, onAction = onAction) }
                )
            }
        }
    )
}

/**
 * Builds the card stack and the buttons. Swipe states and the selected card live only in this
 * composition, and cards drop out of view as their swipes are recorded.
 */
@Composable
private fun Content(uiState: CardsUiState, onAction: CardsAction.() -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Reversing puts the first item last, so it is drawn on top and swiped first: items A, B, C
    // give the list C, B, A with A on top. Equal items collapse into one map key, so they share a
    // single card.
    val list = uiState.items.reversed().associateWith { rememberSwipeableCardState() }.toList()
    // Holds the id of the card that may be dragged. Remember has no key here, so the value is set
    // once to the top card and afterwards changes only through the swipe effect below.
    val selectedItemId = remember {
        mutableStateOf(value = list.lastOrNull()?.first?.id)
    }
    // Shared card height in pixels, null until CardStack first measures and reports it.
    val cardMaxHeight = remember {
        mutableStateOf<Int?>(null)
    }
    // The cards with the buttons below them are taller than a small phone's screen: the page scrolls.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        CardStack(
            maxHeight = cardMaxHeight.value,
            onMaxHeight = { cardMaxHeight.value = it },
            modifier = Modifier
                .testTagAsId("CardsScreenCardStack")
                .padding(horizontal = 30.dp, vertical = 24.dp),
            content = {
                list.forEachIndexed { index, (item, swipeableCardState) ->
                    if (swipeableCardState.swipedDirection == null) {
                        // Only cards with no recorded direction are drawn. isTop is passed as a
                        // lambda, so each check reads the current selected id.
                        CardWidget(
                            item = item,
                            modifier = Modifier
                                .testTagAsId("CardsScreenCardWidget")
                                .height(IntrinsicSize.Max)
                                .swipableCard(
                                    state = swipeableCardState,
                                    isTop = { item.id == selectedItemId.value }
                                )
                        )
                    } else {
                        // A swiped card keeps an empty child in the layout, so the child count and
                        // the offsets of the cards still shown stay the same.
                        Spacer(modifier = Modifier.size(0.dp))
                    }
                    // Keyed on the direction, so the effect runs again when a swipe is recorded; a
                    // null direction does nothing.
                    LaunchedEffect(key1 = item, key2 = swipeableCardState.swipedDirection) {
                        val direction = swipeableCardState.swipedDirection
                        if (direction != null) {
                            onSwiped(direction, onAction, item.id)
                            // Lower indexes lie beneath, so the next card down becomes the top. In
                            // C, B, A, swiping A at index 2 selects B. Swiping C at index 0 finds
                            // no card below, and the selection stays as it was.
                            list.getOrNull(index = index - 1)
                                ?.let { (item, _) -> selectedItemId.value = item.id }
                            // Once no state is left without a direction, the last card has gone
                            // and completion is reported.
                            if (list.getLastItemState() == null) {
                                onAction(CardsAction.OnCompleteClicked)
                            }
                        }
                    }
                }
            }
        )
        // Both buttons act on the topmost card not yet swiped and do nothing when none is left.
        // The swipe calls run in the screen's coroutine scope.
        ButtonsWidget(
            onSwipeLeft = { coroutineScope.launch { list.getLastItemState()?.swipeLeft() } },
            onSwipeRight = { coroutineScope.launch { list.getLastItemState()?.swipeRight() } })
    }
}

/**
 * Returns the state of the last pair whose direction is still null, which is the top card still
 * shown. It returns null once every card is swiped.
 */
internal fun <K : Any, V : SwipeableCardState> List<Pair<K, V>>.getLastItemState(): SwipeableCardState? {
    return toList().lastOrNull { (_, v) -> v.swipedDirection == null }?.second
}

/**
 * Left means the word is not known; every other direction counts as known.
 */
internal fun onSwiped(
    direction: Direction,
    onAction: CardsAction.() -> Unit,
    itemId: String
) {
    if (direction == Direction.Left) {
        onAction(CardsAction.OnDonKnowClicked(id = itemId))
    } else {
        onAction(CardsAction.OnKnowClicked(id = itemId))
    }
}

/**
 * Two labelled icons that trigger the same swipes as dragging: the left one swipes left and the
 * right one swipes right.
 */
@Composable
private fun ButtonsWidget(
    onSwipeLeft: () -> Unit,
    onSwipeRight: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 30.dp, vertical = 40.dp)
    ) {
        ImageButton(
            imageRes = R.drawable.gesture_swipe_left,
            text = stringResource(id = R.string.qazyna_9),
            modifier = Modifier
                .clickableRipple(bounded = false, onClick = onSwipeLeft)
                .testTagAsId("CardsScreenLeftButton")
        )
        // The weighted spacer takes up the free width and pushes the two buttons to opposite
        // edges.
        Spacer(modifier = Modifier.weight(1F))
        ImageButton(
            imageRes = R.drawable.gesture_swipe_right,
            text = stringResource(id = R.string.qazyna_10),
            modifier = Modifier
                .clickableRipple(bounded = false, onClick = onSwipeRight)
                .testTagAsId("CardsScreenRightButton")
        )
    }
}

/**
 * Draws one card: a square image, then the translation, then the word below it in a larger style.
 */
@Composable
private fun CardWidget(item: CardsUiState.Item, modifier: Modifier = Modifier) {
    Card(
        shape = RoundedCornerShape(size = 12.dp),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        modifier = modifier
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val imagePainter = rememberAsyncImagePainter(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.imageUrl)
                    .crossfade(enable = true)
                    .build(),
            )
            // The shimmer stays while the painter is in any state other than Success, and that
            // includes a failed load.
            Image(
                painter = imagePainter,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(1F)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
                    .testTagAsId("CardsScreenImage")
                    .shimmerEffect(isLoading = imagePainter.state !is AsyncImagePainter.State.Success)
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
            Text(
                text = item.translate,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
                color = LocalAppThemeV3.color.textBaseTertiary,
                modifier = Modifier
                    .testTagAsId("CardsScreenWord")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace100),
                textAlign = TextAlign.Center
            )
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = item.word,
                style = LocalAppThemeV3.typography.titleBrandMedium,
                color = LocalAppThemeV3.color.textBaseDefault,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .testTagAsId("CardsScreenTranslate")
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace100)
            )
            Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
        }
    }
}

@Composable
private fun ImageButton(
    @DrawableRes imageRes: Int,
    text: String,
    modifier: Modifier = Modifier
) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
    ) {
        IconWidget(
            painter = painterResource(id = imageRes),
            background = IconBackground.Square(
                color = IconBackgroundColor.DEFAULT,
                size = ColoredIconSize.XLarge
            ),
            modifier = Modifier.testTagAsId("CardsScreenImageButton"),
        )
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
        Text(
            text = text,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseTertiary,
            modifier = Modifier.testTagAsId("CardsScreenButton"),
        )
    }
}

/**
 * Lays all children over one another at one height, with each lower card shifted down to show the
 * edge of the stack.
 */
@Composable
private fun CardStack(
    content: @Composable () -> Unit,
    maxHeight: Int?,
    onMaxHeight: (Int) -> Unit,
    modifier: Modifier = Modifier
) {
    // The policy is rebuilt when the height or the callback changes, so a newly stored height
    // takes effect.
    val measurePolicy = remember(maxHeight, onMaxHeight) {
        // The also call applies only to the fallback, so onMaxHeight is called only while
        // maxHeight is null. Once the caller stores the height, every later measure uses it. With
        // no children the height is 0.
        MeasurePolicy { measurables, constraints ->
            // Without a known height, the tallest card defines it and is reported back
            val height = maxHeight ?: (measurables
                .maxOfOrNull { it.maxIntrinsicHeight(constraints.maxWidth) }
                ?: 0)
                .also(onMaxHeight)
            // Every child is forced to exactly this height, so shorter cards match the tallest
            // one.
            val updatedConstraints = constraints.copy(minHeight = height, maxHeight = height)
            val placeables = measurables.map { it.measure(updatedConstraints) }
            val width = placeables.maxOfOrNull { it.width } ?: 0
            // The layout height adds 10 raw pixels per child as room for the shifted cards. The
            // width is that of the widest child.
            layout(width, height + placeables.size * 10) {
                // Each lower card is shifted down a little to show the stack
                placeables.forEachIndexed { index, placeable ->
                    val cardCount = placeables.size
                    val x = 0
                    // Offsets count from the last child. With three children and 2dp truncated to
                    // 5 px, y is 10, 5 and 0, so the last child sits highest and is also placed
                    // last, on top.
                    val y = 2.dp.toPx().toInt() * (cardCount - 1 - index)
                    placeable.place(x, y)
                }
            }
        }
    }
    Layout(
        measurePolicy = measurePolicy,
        content = content,
        modifier = modifier
    )
}

@Composable
private fun CardsScreenPreview() {
    TalreviaAppThemeV3 { }
}
