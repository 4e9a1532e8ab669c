/*
 * Renders the push-notification categories screen as a stateless composable: it reads a
 * PushCategoriesUiState and reports every user event through one onAction callback, so loading,
 * muting and deleting are handled outside. Resume, the system back gesture and the toolbar arrow
 * are each turned into actions. An error flag for a second account swaps the whole body for an
 * error page with a return button. Otherwise the body is a pull-to-refresh area around an LCE
 * widget, whose content is a lazy list of categories and whose loading content is a shimmer. Each
 * row stacks a swipeable foreground card over a mute and delete action row, and tapping either
 * action sends it and then animates the card back to its closed anchor.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.compose.AsyncImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.counter.Counter
import kz.zalvafen.core.ui.compose.widget.counter.CounterSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.domain.ext.getCategoryTime
import kz.zalvafen.notifications.pushes.domain.model.Category
import kz.zalvafen.notifications.pushes.presentation.widget.common.ShimmerEffectWidget
import kz.zalvafen.push.notification.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme
import kotlin.math.abs

/**
 * Fraction of the distance between the closed and open anchors that a drag must cover before
 * release settles on the other anchor; at 1f the whole distance is needed.
 */
private const val SWIPE_FRACTION = 1f
/**
 * Swipe distance in dp that ItemBox converts to pixels, for example 70 dp at density 3 gives 210
 * px, so the open anchor sits at -210 px.
 */
private const val SWIPE_POSITION = 70
/**
 * Minimum absolute offset in pixels before ItemBox reports a row as the swiped one; at 2f a drift
 * of one or two pixels is not reported.
 */
private const val THRESHOLD = 2f
/**
 * Duration in milliseconds of the tween that returns a row to its closed anchor after an action is
 * tapped.
 */
private const val UNSWIPE_DURATION_MILLS = 50
/**
 * Share of the row width given to the message text, with the rest left for the unread counter; on
 * a 300 dp row the text gets 270 dp, less its end padding.
 */
private const val MESSAGE_TEXT_MAX_WIDTH = 0.9f

/**
 * Entry composable of the screen. A caller can pass its own SnackbarHostState to show snackbars
 * from outside; otherwise a remembered one is kept across recompositions.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PushCategoriesScreen(
    uiState: PushCategoriesUiState,
    onAction: (PushCategoriesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Runs on every ON_RESUME of the hosting lifecycle, not only the first, so the alert-widget
    // action is sent again each time the screen comes back to the foreground.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        onAction(PushCategoriesAction.OnEnablePushAlertWidget)
    }

    // Intercepts the system back gesture so that closing goes through the same action as the
    // toolbar arrow instead of the default back navigation.
    BackHandler {
        onAction(PushCategoriesAction.OnCategoriesClosed)
    }

    val colorFillLight = LocalAppTheme.colors.colorFillLight

    SnackbarScaffold(
        modifier = Modifier.testTagAsId("PushCategoriesScreen"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                modifier = Modifier
                    .background(LocalAppTheme.colors.colorFillLight)
                    .testTagAsId("PushCategoriesScreenToolbarWidget"),
                title = uiState.screenTitle.toStringCompose(),
                navigationIcon = painterResource(R.drawable.ic_arrow_back),
                onBackClick = {
                    onAction(PushCategoriesAction.OnCategoriesClosed)
                },
                elevation = 0.dp
            )
        },
        backgroundColor = colorFillLight
    ) { values ->

        if (uiState.isSecondAccountError) {
            // This branch replaces the list, the refresh handling and the LCE widget entirely; it
            // still sits inside the scaffold, so the toolbar and its back arrow stay available.
            SecondaryNumberErrorScreen(onAction)
        } else {

            // Refreshing is derived only from the LCE state, so the indicator shows while the
            // state is Loading and stops once it changes; the pull callback only requests a reload
            // and does not set this flag itself.
            val isRefreshing: Boolean = uiState.lceState == LCEState.Loading
            val pullRefreshState = rememberPullRefreshState(
                refreshing = isRefreshing,
                onRefresh = { onAction(PushCategoriesAction.OnPullToRefresh) }
            )

            // The scaffold's inner padding is applied here so the content starts below the top
            // bar.
            Box(
                modifier = Modifier
                    .background(LocalAppTheme.colors.colorFillLight)
                    .testTagAsId("PushCategoriesScreenLCEWidget")
                    .padding(values),
                contentAlignment = Alignment.TopStart
            ) {
                // Which slot is shown is decided by LCEStateWidget from the state; its button
                // sends the same refresh action as a pull.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(PushCategoriesAction.OnPullToRefresh) },
                    content = {
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .pullRefresh(pullRefreshState)
                                .testTagAsId("PushCategoriesScreenPullRefreshBox"),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The list is placed first and the indicator after it, so the
                            // indicator draws on top of the rows at the top centre.
                            CategoriesList(uiState, onAction)
                            PullRefreshIndicator(
                                modifier = Modifier
                                    .align(Alignment.TopCenter)
                                    .testTagAsId("PushCategoriesScreenRefreshIndicator"),
                                refreshing = uiState.lceState == LCEState.Loading,
                                state = pullRefreshState
                            )
                        }
                    },
                    loadingContent = {
                        ShimmerEffectWidget(
                            uiState.shimmerList
                        )
                    }
                )
            }
        }
    }
}

@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun CategoriesList(
    state: PushCategoriesUiState,
    onAction: (PushCategoriesAction) -> Unit
) {
    // Holds the SwipeableState of the row last reported as swiped; each ItemBox writes to it
    // through onNewActiveState.
    val activeState = remember { mutableStateOf<SwipeableState<Int>?>(null) }
    // A single coroutine scope shared by all rows and bound to this composable; rows use it to run
    // their close animation from click callbacks.
    val scope = rememberCoroutineScope()
    // With no categories the LazyColumn is not composed at all, leaving the pull-refresh box
    // empty.
    if (state.categories.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppTheme.colors.colorFillSecondary)
                .testTagAsId("PushCategoriesScreenCategoriesList"),
        ) {
            // Keying by id keeps each row's remembered swipe state attached to its category when
            // the list changes; lazy lists require these keys to be unique.
            items(state.categories, key = { it.id }) { category ->
                ItemBox(
                    category = category,
                    onAction = onAction,
                    onNewActiveState = { state ->
                        activeState.value = state
                    },
                    scope = scope,
                )
            }
        }
    }
}

/**
 * One list row: a fixed-height box whose swipe state is shared by the foreground card and the
 * close animation triggered from the action row.
 */
@Composable
@OptIn(ExperimentalMaterialApi::class)
private fun ItemBox(
    category: Category,
    onAction: (PushCategoriesAction) -> Unit,
    onNewActiveState: (SwipeableState<Int>) -> Unit,
    scope: CoroutineScope,
) {
    // Converts the swipe distance to pixels, because swipe anchors and offsets are measured in px.
    val squareSize = with(LocalDensity.current) { SWIPE_POSITION.dp.toPx() }
    // State value 0 is the closed position and 1 the open one, matching the anchor map below.
    val swipeableState = rememberSwipeableState(initialValue = 0)
    // Offset 0 px maps to state 0 and -squareSize px to state 1, so only a leftward drag opens the
    // row; the map is rebuilt only when density changes the pixel size.
    val anchors = remember(squareSize) {
        mapOf(0f to 0, -squareSize to 1)
    }

    // Reading the offset during composition makes the row recompose as it moves, and using it as
    // the effect key restarts the effect for each new value.
    val offsetX = swipeableState.offset.value
    // Report this item as the swiped one once it has moved noticeably
    LaunchedEffect(offsetX) {
        // Reads the live value inside the effect, which may already differ from the key it was
        // launched with.
        val offset = swipeableState.offset.value
        if (abs(offset) > THRESHOLD) {
            onNewActiveState(swipeableState)
        }
    }
    Column(
        modifier = Modifier.testTagAsId("PushCategoriesScreenItemBox"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Carries the swipe gesture for the whole row; its own click sends OnCategoryItemClicked
        // with only the category id and nulls for the other fields, unlike the foreground card's
        // click.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(90.dp)
                .padding(LocalAppTheme.borderWidths.borderWidthXS)
                .background(LocalAppTheme.colors.colorFillLight)
                .clickableRipple(
                    onClick = {
                        onAction(
                            PushCategoriesAction.OnCategoryItemClicked(
                                category = category.id.toString(),
                                categoryInfoId = null,
                                senderName = null,
                                slug = null,
                                unreadCount = null
                            )
                        )
                    }
                )
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    thresholds = { _, _ -> FractionalThreshold(SWIPE_FRACTION) },
                    orientation = Orientation.Horizontal
                )
                .testTagAsId("PushCategoriesScreenSwipeableBox"),
            contentAlignment = Alignment.TopStart
        ) {
            // Actions lie underneath; the category item is drawn on top of them
            ItemActions(category, onAction) {
                // Click callbacks are not suspend functions, so the animation runs in the shared
                // scope; it moves the row to anchor 0 over UNSWIPE_DURATION_MILLS.
                scope.launch {
                    swipeableState.animateTo(0, tween(UNSWIPE_DURATION_MILLS))
                }
            }
            // Drawn after the actions, so it covers them until it is dragged aside.
            CategoryItem(category, onAction, swipeableState)
        }
    }
}

/**
 * Foreground card of a row, shifted horizontally by the current swipe offset; its click sends the
 * category id together with categoryInfoId, sender name, slug and unread count.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun CategoryItem(
    category: Category,
    onAction: (PushCategoriesAction) -> Unit,
    swipeableState: SwipeableState<Int>
) {
    val density = LocalDensity.current
    // Modifier.offset takes dp, so the pixel offset is converted, for example -210 px at density 3
    // becomes -70 dp.
    val offsetXDp = with(density) { swipeableState.offset.value.toDp() }
    Box(
        modifier = Modifier
            .offset(x = offsetXDp)
            .padding(top = LocalAppTheme.borderWidths.borderWidthXS)
            .height(90.dp)
            .background(LocalAppTheme.colors.colorFillLight)
            .clickableRipple(
                onClick = {
                    onAction(
                        PushCategoriesAction.OnCategoryItemClicked(
                            category = category.id.toString(),
                            categoryInfoId = category.categoryInfoId.toString(),
                            senderName = category.senderName,
                            slug = category.slug,
                            unreadCount = category.unreadCount
                        )
                    )
                }
            )
            .testTagAsId("PushCategoriesScreenCategoryItemBox"),
        contentAlignment = Alignment.TopStart
    ) {
        ItemCategory(category)
    }
}

/**
 * Lays out one category as a circular icon followed by a column with its text.
 */
@Composable
private fun ItemCategory(
    category: Category
) {
    Row(
        modifier = Modifier
            .fillMaxSize()
            .padding(
                start = LocalAppTheme.spacing.paddingL,
                top = LocalAppTheme.spacing.paddingS,
                end = LocalAppTheme.spacing.paddingL,
                bottom = LocalAppTheme.spacing.paddingS
            )
            .testTagAsId("PushCategoriesScreenItemBoxRow"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Loads the image from iconLink through Coil, cropped to fill the circle; no placeholder
        // or error image is supplied.
        AsyncImage(
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .size(LocalAppTheme.sizing.sizeXL)
                .clip(CircleShape)
                .testTagAsId("PushCategoriesScreenCategoryIcon"),
            model = category.iconLink,
            contentScale = ContentScale.Crop,
            contentDescription = null
        )

        Column(
            modifier = Modifier
                .padding(start = LocalAppTheme.spacing.paddingL)
                .testTagAsId("PushCategoriesScreenCategoryItemData")
        ) {
            ItemContent(category)
        }
    }
}

/**
 * Top line shows the name, an optional mute icon and the time; below it come the message body and
 * the unread counter.
 */
@Composable
private fun ItemContent(category: Category) {
    // Needed only because getCategoryTime takes a Context to build the time text.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = LocalAppTheme.spacing.marginXS)
    ) {
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
            modifier = Modifier.fillMaxWidth()
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(
                    text = category.name,
                    style = LocalAppTheme.typographies.mediumRegular,
                    modifier = Modifier.testTagAsId("PushCategoriesScreenCategoryName")
                )
                Spacer(Modifier.width(LocalAppTheme.spacing.paddingXS))
                // The mute icon appears only for muted categories and is aligned to the bottom of
                // the name row.
                if (category.onMute) {
                    IconWidget(
                        modifier = Modifier
                            .align(Alignment.Bottom)
                            .testTagAsId("PushCategoriesScreenCategoryMuteIcon"),
                        background = IconBackground.NoBackground(
                            size = NoBackgroundIconSize.XXSmall
                        ),
                        painter = painterResource(R.drawable.push_notifications_ic_sound_off)
                    )
                }
            }
            // The timestamp string is parsed with this pattern inside getCategoryTime, so
            // createdAt must follow it; the resulting text is entirely up to that function.
            Text(
                modifier = Modifier.testTagAsId("PushCategoriesScreenCategoryPushCreatedTime"),
                text = category.createdAt.getCategoryTime("yyyy-MM-dd'T'HH:mm:ss", true, context),
                color = LocalAppTheme.colors.colorTextTertiary
            )
        }
        Spacer(Modifier.height(LocalAppTheme.spacing.marginXS))

        UnreadMessagesCount(category)
    }
}

@Composable
private fun UnreadMessagesCount(category: Category) {
    // Message text and unread counter share one row, with the text capped at
    // MESSAGE_TEXT_MAX_WIDTH of it.
    Row(
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
        modifier = Modifier.fillMaxWidth()
    ) {
        // Long messages are cut to two lines and end with an ellipsis.
        Text(
            text = category.body,
            modifier = Modifier
                .fillMaxWidth(MESSAGE_TEXT_MAX_WIDTH)
                .padding(end = LocalAppTheme.spacing.paddingL)
                .testTagAsId("PushCategoriesScreenCategoryPushMessageText"),
            color = LocalAppTheme.colors.colorTextTertiary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = LocalAppTheme.typographies.smallRegular
        )
        // Only exactly zero hides the counter; any other value, including a negative one, is
        // passed to Counter.
        if (category.unreadCount != 0) {
            Counter(
                size = CounterSize.Small(category.unreadCount),
                modifier = Modifier
                    .align(Alignment.Top)
                    .testTagAsId("PushCategoriesScreenCategoryUnreadCounter")
            )
        }
    }
}

/**
 * Action row revealed under a swiped card: a mute toggle and a delete button, each 90 dp square
 * and aligned to the end of the row; onActionDone runs after either action is sent.
 */
@Composable
private fun ItemActions(
    category: Category,
    onAction: (PushCategoriesAction) -> Unit,
    onActionDone: () -> Unit
) {
    // The mute column uses the positive colour when the category is muted, where a tap would
    // unmute it, and the secondary colour otherwise.
    val colorSuccess = if (category.onMute) {
        LocalAppTheme.colors.colorTextPositive
    } else {
        LocalAppTheme.colors.colorTextSecondary
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(90.dp)
            .padding(LocalAppTheme.borderWidths.borderWidthXS)
            .testTagAsId("PushCategoriesScreenItemActionsRow"),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.End
    ) {
        Column(
            modifier = Modifier
                .background(colorSuccess)
                .size(90.dp)
                .clickableRipple {
                    // isMute is the inverse of the current flag, so the action always asks for the
                    // opposite of what the row shows.
                    onAction(
                        PushCategoriesAction.OnMuteCategory(
                            categoryId = category.id.toString(),
                            isMute = !category.onMute,
                            categoryInfoId = category.categoryInfoId.toString(),
                            categoryName = category.name
                        )
                    )
                    // Closes the row right away; the label and colour keep showing the old mute
                    // state until a new uiState supplies an updated category.
                    onActionDone()
                }
                .testTagAsId("PushCategoriesScreenItemActionsMuteColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Icon(
                modifier = Modifier
                    .size(LocalAppTheme.sizing.sizeM)
                    .align(Alignment.CenterHorizontally)
                    .testTagAsId("PushCategoriesScreenItemActionsMuteIcon"),
                painter = painterResource(id = getMuteIcon(category)),
                contentDescription = null,
                tint = LocalAppTheme.colors.colorFillLight
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("PushCategoriesScreenItemActionsMuteText"),
                text = stringResource(id = getMuteText(category)),
                textAlign = TextAlign.Center,
                color = LocalAppTheme.colors.colorFillLight
            )
        }
        // Delete column, coloured with the theme's negative text colour.
        Column(
            modifier = Modifier
                .background(LocalAppTheme.colors.colorTextNegative)
                .size(90.dp)
                .clickableRipple {
                    // Sends only identifiers and the name; how the deletion is confirmed or
                    // applied is left to whoever handles the action.
                    onAction.invoke(
                        PushCategoriesAction.OnDeleteCategory(
                            categoryId = category.id.toString(),
                            categoryInfoId = category.categoryInfoId.toString(),
                            categoryName = category.name
                        )
                    )
                    // Closes the row after the delete action is sent, the same way as after
                    // muting.
                    onActionDone()
                }
                .testTagAsId("PushCategoriesScreenItemActionsDeleteColumn"),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Icon(
                modifier = Modifier
                    .size(LocalAppTheme.sizing.sizeM)
                    .align(Alignment.CenterHorizontally)
                    .testTagAsId("PushCategoriesScreenItemActionsDeleteIcon"),
                painter = painterResource(id = R.drawable.ic_notifications_delete),
                contentDescription = null,
                tint = LocalAppTheme.colors.colorFillLight
            )
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .testTagAsId("PushCategoriesScreenItemActionsDeleteText"),
                text = stringResource(id = R.string.push_notifications_delete),
                textAlign = TextAlign.Center,
                color = LocalAppTheme.colors.colorFillLight
            )
        }
    }
}

/**
 * Error page for a second-account number: a centred result message and a return button near the
 * bottom.
 */
@Composable
private fun SecondaryNumberErrorScreen(onAction: (PushCategoriesAction) -> Unit) {
    Column(
        modifier = Modifier.testTagAsId("SecondaryNumberErrorScreen"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This spacer and the one after the message share the free height equally, which centres
        // the message between the top and the button.
        Spacer(modifier = Modifier.weight(1f))

        ResultState(
            modifier = Modifier
                .testTagAsId("SecondaryNumberErrorResultState")
                .padding(vertical = LocalAppTheme.spacing.paddingL),
            content = ComposableSingletonsPushCategoriesScreenKt.secondaryNumberErrorIcon,
            title = stringResource(R.string.push_notifications_categories_secondary_number_error_title),
            description = stringResource(R.string.push_notifications_categories_secondary_number_error_description)
        )

        Spacer(modifier = Modifier.weight(1f))

        val btnText = stringResource(R.string.push_notifications_categories_return_back)

        // Sends the same close action as system back and the toolbar arrow.
        MainButton(
            modifier = Modifier
                .testTagAsId("SecondaryNumberErrorButtton")
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            text = btnText,
            onClick = {
                onAction(PushCategoriesAction.OnCategoriesClosed)
            }
        )

        // Keeps a small gap between the button and the bottom edge.
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
    }
}

/**
 * Returns the label resource for the action a tap would perform: the turn-on text for a muted
 * category and the turn-off text otherwise.
 */
@Composable
private fun getMuteText(category: Category): Int {
    return if (category.onMute) {
        R.string.push_notifications_push_notification_turn_on
    } else {
        R.string.push_notifications_push_notification_turn_off
    }
}

/**
 * Returns the icon resource for the same case, following the same mute flag as getMuteText, so the
 * icon and label always agree.
 */
@Composable
private fun getMuteIcon(category: Category): Int {
    return if (category.onMute) {
        R.drawable.ic_notifications_turn_on
    } else {
        R.drawable.ic_notifications_turn_off
    }
}

/**
 * Studio preview that renders the screen with a default PushCategoriesUiState and a no-op action
 * handler inside the app theme.
 */
@Preview(showSystemUi = true, showBackground = true, backgroundColor = 0xffEAECEF)
@Composable
private fun PushCategoriesScreenPreview() {
    Tele2AppTheme {
        PushCategoriesScreen(
            uiState = PushCategoriesUiState(),
            onAction = {}
        )
    }
}
