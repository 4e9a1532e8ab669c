/*
 * Renders the donor sharing details screen from one immutable UI state and reports every user
 * interaction as a SharingDonorDetailsAction through onAction. The root picks one of three bodies:
 * a shimmer skeleton while loading, an error result with a reload button, or a two-page tabbed
 * view of conditions and participants. The header banner, the toolbar icon and the status bar
 * colour all follow the same loading and error flags. The tabs and the pager are kept in step both
 * ways: tapping a tab sends OnSelectedTab, and a changed selectedTabName scrolls the pager. A
 * swipe reports the new page through SharingDonorPageChanged.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHost
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.rememberAsyncImagePainter
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.talrevia.core.ui.R
import kz.talrevia.core.ui.compose.ext.shimmerEffect
import kz.talrevia.core.ui.compose.theme.AppTheme
import kz.talrevia.core.ui.compose.widget.container.PullRefreshBox
import kz.talrevia.sharing.impl.donor.domain.model.AvailableButton
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.ParticipantUiModel
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.SubscriptionInfoUiModel
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Pager pages are matched to these fixed indices, so state.tabs must list the conditions tab first
 * and the participants tab second for labels and pages to line up.
 */
private const val CONDITIONS_PAGE_INDEX = 0
private const val PARTICIPANTS_PAGE_INDEX = 1
/**
 * Number of placeholder icon-and-text rows drawn by the loading skeleton.
 */
private const val SHIMMER_SUBSCRIPTION_COUNT = 2

@Composable
fun SharingDonorDetailsScreen(
    uiState: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit
) {
    // Intercepts system back while this screen is composed, so whoever handles OnBackPressed
    // decides what happens instead of the default pop.
    BackHandler { onAction(SharingDonorDetailsAction.OnBackPressed) }

    // Uses the light fill while loading or in error, matching the header, which is not magenta in
    // those states.
    SharingStatusBar(uiState.isLoading || uiState.errorMessage != null)

    val scaffoldState = rememberScaffoldState()

    val snackbarInfo = uiState.snackbarInfo

    // Keyed on snackbarInfo: each new non-null value starts showSnackbar, which suspends until the
    // snackbar is dismissed or times out. A different value arriving meanwhile cancels the effect
    // and restarts it, an equal value shows nothing again, and null shows nothing.
    LaunchedEffect(snackbarInfo) {
        uiState.snackbarInfo?.let {
            scaffoldState.snackbarHostState.showSnackbar(
                message = it.message,
                duration = SnackbarDuration.Short
            )
        }
    }

    Scaffold(
        topBar = {
            SharingDonorTopBar(
                title = uiState.title,
                banner = uiState.banner,
                isLoading = uiState.isLoading,
                isErrorState = uiState.errorMessage != null,
                onAction = onAction,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenTopBar")
                    .fillMaxWidth(),
            )
        },
        backgroundColor = LocalAppTheme.colors.colorFillLight,
    ) { padding ->
        Box(Modifier.padding(padding).fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // Branch order gives loading priority over an error, so a reload in progress hides a
            // previous error message.
            when {
                uiState.isLoading -> SharingDonorLoadingContent(
                    Modifier
                        .testTagAsId("SharingDonorDetailsScreenLoading")
                        .fillMaxSize()
                )

                !uiState.isLoading && uiState.errorMessage != null -> ParticipantsErrorStateContent(
                    text = uiState.errorMessage, onAction = onAction
                )

                else -> SharingDonorPageContent(
                    state = uiState,
                    isRefreshing = uiState.isRefreshing,
                    onAction = onAction,
                    modifier = Modifier.fillMaxSize()
                )
            }

            // Overlays the snackbar at the bottom of the content area. The slot ignores the host's
            // snackbar data and draws SharingDonorSnackbarContent from uiState, so the host only
            // controls when and how long it is visible.
            SnackbarHost(
                hostState = scaffoldState.snackbarHostState,
                modifier = Modifier.align(Alignment.BottomCenter),
                snackbar = {
                    SharingDonorSnackbarContent(uiState, onAction)
                })
        }
    }
}

/**
 * Colours the system status bar to match the header. The effect is keyed on both lifecycleOwner
 * and shouldUseDefaultColor, so a flag change removes the old observer and registers a new one.
 * Because addObserver replays events up to the current state, a screen that is already started
 * gets ON_START at once and the new colour applies immediately.
 */
@Composable
private fun SharingStatusBar(shouldUseDefaultColor: Boolean) {
    val systemUiController = rememberSystemUiController()

    val lifecycleOwner = LocalLifecycleOwner.current

    // The light fill serves both as the loading and error colour and as the colour restored on
    // ON_STOP.
    val tempStatusColor = LocalAppTheme.colors.colorFillLight

    val toolbarStatusColor = LocalAppTheme.colors.magenta2

    DisposableEffect(lifecycleOwner, shouldUseDefaultColor) {
        // Colours the status bar while the screen is started and restores the default one on stop.
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_START -> systemUiController.setStatusBarColor(
                    color = if (shouldUseDefaultColor) tempStatusColor else toolbarStatusColor,
                    darkIcons = true
                )

                Lifecycle.Event.ON_STOP -> {
                    systemUiController.setStatusBarColor(
                        color = tempStatusColor,
                        darkIcons = true
                    )
                }

                else -> {}
            }
        }

        lifecycleOwner.lifecycle.addObserver(observer)

        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
}

@Composable
private fun SharingDonorTopBar(
    title: String,
    banner: String?,
    isLoading: Boolean,
    isErrorState: Boolean,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Secondary fill sits behind the shimmer, light fill behind the error, and magenta behind the
    // banner image in the content state.
    val backgroundColor = when {
        isLoading -> LocalAppTheme.colors.colorFillSecondary
        isErrorState -> LocalAppTheme.colors.colorFillLight
        else -> LocalAppTheme.colors.magenta2
    }

    // Fixed 140dp header. The toolbar is drawn last over the banner with a transparent background,
    // so the banner shows through it.
    Box(modifier = modifier.height(140.dp).background(backgroundColor), contentAlignment = Alignment.TopStart) {
        if (isLoading) {
            Spacer(modifier = Modifier.fillMaxSize().shimmerEffect())
        } else {
            // Loads the banner asynchronously; until the image arrives only the magenta background
            // is visible. Crop with bottom-centre alignment keeps the bottom of the picture when
            // it is taller than the header.
            val bannerPainter = rememberAsyncImagePainter(banner)

            Image(
                painter = bannerPainter,
                contentDescription = null,
                modifier = Modifier.testTagAsId("SharingDonorDetailsScreenBanner").fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop
            )
        }

        // The info icon exists only in the content state, so the header offers no info action
        // while loading or after an error.
        ToolbarWidget(
            title = title,
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenToolbar"),
            onBackClick = { onAction(SharingDonorDetailsAction.OnBackPressed) },
            rightIcon = if (!isLoading && !isErrorState) {
                {
                    IconWidget(
                        painter = painterResource(id = R.drawable.ic_info),
                        background = IconBackground.NoBackground(
                            size = NoBackgroundIconSize.Small
                        ),
                        modifier = Modifier
                            .testTagAsId("SharingDonorDetailsScreenInfo")
                            .size(LocalAppTheme.sizing.sizeM),
                        filter = ColorFilter.tint(color = LocalAppTheme.colors.colorIcon),
                        onClick = { onAction(SharingDonorDetailsAction.OnInfoClicked(isInfoUrlClick = false)) }
                    )
                }
            } else {
                // A null right icon leaves the toolbar without a trailing action.
                null
            },
            elevation = 0.dp,
            backgroundColor = Color.Transparent
        )
    }
}

/**
 * Skeleton for the loading state: a short title bar, a full-width line, then
 * SHIMMER_SUBSCRIPTION_COUNT rows of an icon square and a text bar.
 */
@Composable
private fun SharingDonorLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.fillMaxSize().padding(all = LocalAppTheme.spacing.paddingL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before shimmerEffect so the shimmer is painted inside the rounded shape; in
        // the opposite order the corners would stay square.
        Spacer(
            modifier = Modifier
                .size(width = 222.dp, height = 22.dp)
                .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(height = 8.dp))

        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 22.dp)
                .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                .shimmerEffect()
        )

        Spacer(modifier = Modifier.height(height = 12.dp))

        // With SHIMMER_SUBSCRIPTION_COUNT = 2, two placeholder rows are drawn, each padded by
        // paddingM above and below.
        repeat(SHIMMER_SUBSCRIPTION_COUNT) {
            Row(
                modifier = Modifier.fillMaxWidth()
                    .padding(vertical = LocalAppTheme.spacing.paddingM),
                horizontalArrangement = Arrangement.spacedBy(LocalAppTheme.spacing.paddingL),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer(
                    modifier = Modifier
                        .size(LocalAppTheme.sizing.sizeXL)
                        .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                        .shimmerEffect()
                )

                Spacer(
                    modifier = Modifier
                        .size(width = 222.dp, height = 22.dp)
                        .clip(shape = RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusS))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Error body: a result state showing the error text, plus a secondary button that asks for a full
 * reload.
 */
@Composable
private fun ParticipantsErrorStateContent(
    text: String,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ResultState(
            type = ResultStateType.Error,
            title = stringResource(id = R.string.common_error_alert_label),
            description = text,
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenErrorResultState")
        )

        // Sends OnReloadPage, a separate action from the OnRefreshPage sent by pull-to-refresh on
        // the tabs.
        MainButton(
            text = stringResource(R.string.refresh_page),
            onClick = { onAction(SharingDonorDetailsAction.OnReloadPage) },
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenUpdateButton")
                .padding(horizontal = LocalAppTheme.spacing.paddingL, vertical = 0.dp),
            type = MainButtonType.Secondary
        )
    }
}

/**
 * Tabs above a horizontal pager. Tab taps, pager swipes and state.selectedTabName meet here, and
 * the two effects at the end keep the pager on the selected tab.
 */
@Composable
private fun SharingDonorPageContent(
    state: SharingDonorDetailsUiState,
    isRefreshing: Boolean,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The pager starts on page 0 whatever tab is selected; the selectedTabName effect below
        // then scrolls it to the selected tab on first composition.
        val pagerState = rememberPagerState()

        Tabs(
            tabs = state.tabs,
            selectedTab = state.selectedTabName,
            onTabSelected = {
                onAction(
                    SharingDonorDetailsAction.OnSelectedTab(
                        tabName = it,
                        isRequiredRefresh = when {
                            // A refresh is requested only for the tab at index 0. For tabs ["A",
                            // "B"], tapping "A" gives indexOf 0 and true, while tapping "B" gives
                            // false. A name missing from the list gives -1 and also false.
                            state.tabs.indexOf(it) == CONDITIONS_PAGE_INDEX -> true
                            else -> false
                        }
                    )
                )
            },
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenTabs")
        )

        // One page per tab; a page index with no branch below renders an empty page.
        HorizontalPager(
            count = state.tabs.size,
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenHorizontalPager"),
            state = pagerState
        ) { pageIndex ->
            when (pageIndex) {
                CONDITIONS_PAGE_INDEX -> {
                    ConditionsTabContent(
                        title = state.conditionTitle,
                        description = state.conditionDescription,
                        items = state.subscriptionInfoList,
                        isRefreshing = isRefreshing,
                        shareButtonText = state.shareButton?.title.orEmpty(),
                        isShareButtonEnabled = state.isShareButtonEnable,
                        onAction = onAction,
                        modifier = Modifier
                            .testTagAsId("SharingDonorDetailsScreenConditionsTabContent")
                            .fillMaxSize()
                    )
                }

                PARTICIPANTS_PAGE_INDEX -> {
                    ParticipantsTabContent(
                        items = state.participants,
                        emptyStateTitle = state.emptyStateTitle,
                        emptyStateDescription = state.emptyStateDescription,
                        shareButtonText = state.shareButton?.title.orEmpty(),
                        isShareButtonEnabled = state.isShareButtonEnable,
                        isRefreshing = isRefreshing,
                        slotsInfo = state.slotsInfo,
                        onAction = onAction,
                        modifier = Modifier
                            .testTagAsId("SharingDonorDetailsScreenParticipantsTabContent")
                            .fillMaxSize(),
                    )
                }
            }
        }

        // Keyed on pagerState only, so the collector starts once and keeps running across
        // recompositions. snapshotFlow emits the current page on start and again when it changes,
        // and distinctUntilChanged drops repeats, so the initial page is reported once and each
        // later change once.
        LaunchedEffect(pagerState) {
            snapshotFlow { pagerState.currentPage }
                .distinctUntilChanged()
                .collect { position ->
                    SharingDonorPageChanged(position, state, onAction)
                }
        }

        // Runs whenever the selected tab name changes, whether from a tab tap or from a swipe
        // reported through SharingDonorPageChanged. After a swipe the pager is already on that
        // page, so this closes the loop without moving to a different page.
        LaunchedEffect(state.selectedTabName) {
            val selectedTabIndex = state.tabs.indexOf(state.selectedTabName)
            pagerState.animateScrollToPage(selectedTabIndex)
        }
    }
}

@Composable
private fun ConditionsTabContent(
    title: String,
    description: String,
    items: List<SubscriptionInfoUiModel>,
    isRefreshing: Boolean,
    shareButtonText: String,
    isShareButtonEnabled: Boolean,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // Pull-to-refresh wraps both the list and the pinned share button; the gesture sends
    // OnRefreshPage.
    PullRefreshBox(
        modifier = modifier,
        refreshing = isRefreshing,
        onRefresh = { onAction(SharingDonorDetailsAction.OnRefreshPage) }
    ) {
        LazyColumn(
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenConditionsLazyColumn")
                .fillMaxSize(),
            contentPadding = PaddingValues(bottom = LocalAppTheme.sizing.size2XL)
        ) {
            ConditionsTabContentItems(
                title = title,
                description = description,
                items = items,
                onAction = onAction
            )
        }

        // Drawn after the list and aligned to the bottom, so the button sits on an opaque light
        // strip above the scrolling content.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .background(color = LocalAppTheme.colors.colorFillLight),
            contentAlignment = Alignment.TopStart
        ) {
            MainButton(
                text = shareButtonText,
                onClick = { onAction(SharingDonorDetailsAction.OnShareButtonClick(isDonorItem = true)) },
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenConditionsShare")
                    .padding(
                        horizontal = LocalAppTheme.sizing.sizeS,
                        vertical = LocalAppTheme.sizing.sizeXS
                    ),
                enabled = isShareButtonEnabled
            )
        }
    }
}

/**
 * Participants page: an empty state when there are no participants, otherwise the list with a
 * pinned share button, both inside pull-to-refresh.
 */
@Composable
private fun ParticipantsTabContent(
    items: List<ParticipantUiModel>,
    emptyStateTitle: String,
    emptyStateDescription: String,
    shareButtonText: String,
    isShareButtonEnabled: Boolean,
    isRefreshing: Boolean,
    slotsInfo: String,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    PullRefreshBox(
        modifier = modifier,
        refreshing = isRefreshing,
        onRefresh = { onAction(SharingDonorDetailsAction.OnRefreshPage) }
    ) {
        when {
            items.isEmpty() -> ParticipantsEmptyContent(
                title = emptyStateTitle,
                description = emptyStateDescription,
                shareButtonText = shareButtonText,
                onAction = onAction,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenParticipantsEmpty")
                    .fillMaxSize()
                    .verticalScroll(state = rememberScrollState())
            )

            else -> ParticipantListContent(
                list = items,
                slotsInfo = slotsInfo,
                shareButtonText = shareButtonText,
                onAction = onAction,
                isShareButtonEnabled = isShareButtonEnabled
            )
        }
    }
}

/**
 * Centred empty state whose button sends the same share action as the participants list button,
 * with isDonorItem = false.
 */
@Composable
private fun ParticipantsEmptyContent(
    title: String,
    description: String,
    shareButtonText: String,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyState(
            title = title,
            subtitle = description,
            btn = EmptyStateBtnData(
                shareButtonText, onClick = {
                    onAction(SharingDonorDetailsAction.OnShareButtonClick(isDonorItem = false))
                })
        )
    }
}

/**
 * The BoxScope receiver is needed for align on the pinned button, so this can only be called
 * inside a box such as the PullRefreshBox content.
 */
@Composable
private fun BoxScope.ParticipantListContent(
    list: List<ParticipantUiModel>,
    slotsInfo: String,
    shareButtonText: String,
    isShareButtonEnabled: Boolean,
    onAction: (SharingDonorDetailsAction) -> Unit
) {
    LazyColumn(
        modifier = Modifier.testTagAsId("SharingDonorDetailsScreenParticipantsLazyColumn").fillMaxSize(),
        contentPadding = PaddingValues(bottom = LocalAppTheme.sizing.size2XL)
    ) {
        // One row per participant, in list order.
        items(list) { participant ->
            ParticipantItem(item = participant, onAction = onAction)
        }

        // The slots text comes after the last participant, so it scrolls with the list rather than
        // staying pinned.
        item {
            ParticipantListSlotsInfo(slotsInfo = slotsInfo)
        }
    }

    // Same pinned-button layout as the conditions tab, but the share action is sent with
    // isDonorItem = false.
    Box(
        modifier = Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(color = LocalAppTheme.colors.colorFillLight),
        contentAlignment = Alignment.TopStart
    ) {
        MainButton(
            text = shareButtonText,
            onClick = { onAction(SharingDonorDetailsAction.OnShareButtonClick(isDonorItem = false)) },
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenParticipantsShare")
                .padding(
                    horizontal = LocalAppTheme.sizing.sizeS,
                    vertical = LocalAppTheme.sizing.sizeXS
                ),
            enabled = isShareButtonEnabled
        )
    }
}

/**
 * One participant row: an optional icon, the title, and an optional action button. The title has
 * weight 1.5 and the button weight 1, so with both present the title gets 1.5 / 2.5 = 60% of the
 * space left after the icon and the button gets 40%. Without a button the title takes all of it.
 */
@Composable
internal fun ParticipantItem(item: ParticipantUiModel, onAction: (SharingDonorDetailsAction) -> Unit) {
    Row(
        modifier = Modifier.testTagAsId("SharingDonorDetailsScreenParticipantItem").fillMaxWidth().padding(
            horizontal = LocalAppTheme.spacing.paddingL,
            vertical = LocalAppTheme.spacing.paddingM
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val actionButton = item.actionButton
        // The icon is shown only when the participant has an action button and that button carries
        // an icon.
        val actionIcon = actionButton?.icon

        if (actionIcon != null) {
            IconWidget(
                painter = rememberAsyncImagePainter(model = actionIcon),
                background = IconBackground.Square(
                    backgroundColor = IconBackgroundColor.DEFAULT,
                    size = ColoredIconSize.Large
                ),
                modifier = Modifier.testTagAsId("SharingDonorDetailsScreenParticipantActionIcon")
            )

            Spacer(modifier = Modifier.width(width = LocalAppTheme.spacing.marginL))
        }

        Text(
            text = item.title,
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenParticipantTitle")
                .fillMaxWidth()
                .weight(1.5f), style = LocalAppTheme.typographies.mediumRegular,
            color = LocalAppTheme.colors.colorText
        )

        // No button is drawn when actionButton is null, so such participants offer no action.
        if (actionButton != null) {
            SmallButton(
                text = actionButton.title,
                onClick = {
                    if (actionButton.code == AvailableButton.Code.DELETE_PARTICIPANT) {
                        onAction(SharingDonorDetailsAction.OnDeleteButtonClick(item.msisdn))
                    } else {
                        onAction(SharingDonorDetailsAction.OnWithdrawButtonClick(item.msisdn))
                    }
                },
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenParticipantActionButton")
                    .weight(1f),
                type = item.actionButtonType
            )
        }
    }
}

/**
 * Design-time preview only, rendered inside AppTheme.
 */
@Preview
@Composable
private fun SharingDonorDetailsPreview() {
    AppTheme {
        SharingDonorDetailsScreenPreviewContent()
    }
}
