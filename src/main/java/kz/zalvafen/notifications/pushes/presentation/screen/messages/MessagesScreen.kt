/*
 * Renders a list of messages, timestamps and a new-messages divider, and passes every user
 * interaction up as a MessagesAction through one onAction callback. MessagesScreen owns the list's
 * scroll state and derives from it a flag that asks for more data when it turns true. Everything
 * else it shows comes from MessagesUiState. The toolbar switches between a selection mode, with
 * share, copy and delete icons, and a normal mode with an optional logo. While the LCE state is
 * loading, LoadingContent draws shimmer placeholders in place of the list.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.notifications.pushes.presentation.model.Action
import kz.zalvafen.notifications.pushes.presentation.model.MessagesListItem
import kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets.MessageWidget
import kz.zalvafen.notifications.pushes.presentation.screen.messages.widgets.TimeStampWidget
import kz.zalvafen.push.notification.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Number of items from the end at which more data is requested; isScrolledToEnd holds the
 * arithmetic.
 */
private const val PAGING_PREFETCH_DISTANCE = 3
/**
 * How many placeholder boxes the loading skeleton draws; they share the column height equally.
 */
private const val SHIMMER_BOX_COUNT = 3

@Composable
internal fun MessagesScreen(
    uiState: MessagesUiState,
    onAction: (MessagesAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // This handler intercepts system back and sends the same action as the toolbar button.
    BackHandler(true) {
        onAction(MessagesAction.OnNavigateBackClicked)
    }

    // Shared by the LazyColumn and the paging check below, so both work from the same scroll
    // position.
    val lazyListState = rememberLazyListState()
    val endOfListReached by remember {
        // derivedStateOf re-runs the check as layout info changes during scrolling, but readers
        // are notified only when the Boolean flips, so the screen does not recompose on every
        // scrolled frame.
        derivedStateOf {
            isScrolledToEnd(lazyListState)
        }
    }

    // Keyed on the flag, so the effect restarts only when the flag changes: one OnRefreshTriggered
    // per arrival at the end, and none while the user stays there. With reverseLayout the end
    // (highest indices) sits at the top of the screen, so this fires when scrolling up. A list of
    // fewer than three items makes the flag true as soon as it is laid out, so it fires once right
    // away.
    LaunchedEffect(endOfListReached) {
        if (endOfListReached) {
            onAction(MessagesAction.OnRefreshTriggered)
        }
    }

    SnackbarScaffold(
        modifier = Modifier.testTagAsId("MessagesScreen"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            MessagesToolbar(uiState, onAction)
        },
        backgroundColor = LocalAppTheme.colors.colorSecondaryBase
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppTheme.colors.colorSecondaryBase),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The list is built only in the content slot; the widget's button sends
            // OnNoInternetButtonClicked.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingContent() },
                onButtonClick = { onAction(MessagesAction.OnNoInternetButtonClicked) },
            ) {
                // reverseLayout puts index 0 at the bottom, so the first element of messagesList
                // is drawn lowest and the list starts scrolled to the bottom.
                LazyColumn(
                    modifier = Modifier
                        .testTagAsId("MessagesScreenMessagesList")
                        .fillMaxSize(),
                    state = lazyListState,
                    contentPadding = PaddingValues(vertical = LocalAppTheme.spacing.paddingS),
                    reverseLayout = true,
                ) {
                    // Keys must be unique across all three item kinds, because LazyColumn throws
                    // on a duplicate key. Stable keys also keep each row's state attached to its
                    // item when rows are inserted.
                    items(
                        items = uiState.messagesList,
                        key = { it.id }
                    ) { item ->
                        when (item) {
                            is MessagesListItem.Message -> MessageWidget(item) { onAction(it) }
                            is MessagesListItem.TimeStamp -> TimeStampWidget(item.timestamp)
                            is MessagesListItem.NewMessagesDivider -> NewMessagesDivider()
                        }
                    }
                }
            }
        }
    }
}

/**
 * In selection mode the navigation icon becomes a close icon and the actions become share, copy
 * and delete. Otherwise the actions show the logo, or nothing when logo is null. Only the icon
 * changes: a click sends OnNavigateBackClicked in both modes, the same as system back.
 */
@Composable
private fun MessagesToolbar(
    uiState: MessagesUiState,
    onAction: (MessagesAction) -> Unit,
) {
    ToolbarWidget(
        modifier = Modifier
            .testTagAsId("MessagesScreenToolbar")
            .background(LocalAppTheme.colors.colorFillLight),
        title = uiState.title,
        navigationIcon = painterResource(
            id = if (uiState.isMessageSelected) R.drawable.ic_close_menu
            else kz.zalvafen.core.ui.R.drawable.arrow_backward
        ),
        onBackClick = { onAction(MessagesAction.OnNavigateBackClicked) },
        actions = {
            if (uiState.isMessageSelected) {
                // Each icon sends OnMessageActionClicked carrying only its Action kind; no message
                // is passed from here.
                IconWidget(
                    painter = painterResource(id = R.drawable.ic_share_menu),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                    modifier = Modifier
                        .size(LocalAppTheme.sizing.sizeM)
                        .testTagAsId("MessagesScreenToolbarLogo"),
                    colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIcon),
                    onClick = { onAction(MessagesAction.OnMessageActionClicked(Action.SHARE)) }
                )
                IconWidget(
                    painter = painterResource(id = R.drawable.ic_copy_menu),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                    modifier = Modifier
                        .size(LocalAppTheme.sizing.sizeM)
                        .testTagAsId("MessagesScreenToolbarLogo"),
                    colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIcon),
                    onClick = { onAction(MessagesAction.OnMessageActionClicked(Action.COPY)) }
                )
                IconWidget(
                    painter = painterResource(id = R.drawable.ic_delete_menu),
                    background = IconBackground.NoBackground(NoBackgroundIconSize.XMedium),
                    modifier = Modifier
                        .size(LocalAppTheme.sizing.sizeM)
                        .testTagAsId("MessagesScreenToolbarLogo"),
                    colorFilter = ColorFilter.tint(LocalAppTheme.colors.colorIcon),
                    onClick = { onAction(MessagesAction.OnMessageActionClicked(Action.DELETE)) }
                )
            } else {
                // Coil loads the logo asynchronously. Clipping before sizing gives a circle of
                // sizeM, and Crop fills that circle without empty bands.
                uiState.logo?.let { logo ->
                    Image(
                        painter = rememberAsyncImagePainter(logo),
                        contentDescription = null,
                        modifier = Modifier
                            .testTagAsId("MessagesScreenToolbarLogo")
                            .clip(CircleShape)
                            .size(LocalAppTheme.sizing.sizeM),
                        contentScale = ContentScale.Crop,
                    )
                }
            }
        },
        elevation = 0.dp,
        backgroundColor = Color.Transparent,
        contentColor = LocalAppTheme.colors.colorIcon,
    )
}

/**
 * Skeleton passed as the loading content of LCEStateWidget.
 */
@Composable
internal fun LoadingContent() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("MessagesScreenSceleton"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        repeat(SHIMMER_BOX_COUNT) {
            // weight(1f) splits the column's height evenly among the boxes, so each of the three
            // takes a third of the height minus its padding. Padding comes before clip so the
            // rounded corners and the shimmer cover only the inset area.
            Box(
                modifier = Modifier
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .padding(vertical = LocalAppTheme.spacing.paddingXL)
                    .fillMaxWidth()
                    .weight(1f)
                    .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                    .shimmerEffect()
            )
        }
    }
}

// True when the last visible item is within PAGING_PREFETCH_DISTANCE items of the end of the list.
private fun isScrolledToEnd(lazyListState: LazyListState): Boolean {
    // A range, not equality: with 50 items this is true while the last visible index is 47 or
    // more. Fewer than 3 items gives a negative target, so it is true. An empty viewport
    // gives false through lastOrNull.
    return lazyListState.layoutInfo.visibleItemsInfo.lastOrNull()?.let { lastVisibleItem ->
        lastVisibleItem.index >= lazyListState.layoutInfo.totalItemsCount - PAGING_PREFETCH_DISTANCE
    } ?: false
}

/**
 * Uses the Content state with an empty list, so only the toolbar and background show. The paging
 * check returns false here because no item is visible.
 */
@Preview
@Composable
private fun MessagesScreenPreview() {
    Tele2AppTheme {
        Surface {
            MessagesScreen(
                uiState = MessagesUiState(
                    title = "Сегодня",
                    lceState = LCEState.Content,
                    messagesList = ImmutableList(emptyList()),
                    logo = null,
                ),
                onAction = {},
            )
        }
    }
}
