/*
 * Turns one HomeUiState into the home tab and turns every tap into a HomeAction; it keeps no state
 * of its own beyond the scroll position and the snackbar host. The sticky banner and account panel
 * sit outside the load/error wrapper, so they stay on screen when the page has failed. All other
 * blocks live in the wrapper's scrolling column. Each optional block is composed only when its
 * slice of state is non-null or non-empty, and its loading, error and empty flags are derived from
 * that slice's State. HomeBlockTooltip decides per block whether a tooltip wraps it.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.evtedor.talrevia.R
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipBlockCode
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.widget.HomeTooltipWidget
import kz.talrevia.account.management.api.panel.presentation.widget.AccountManagementPanelWidget
import kz.talrevia.alert.api.presentation.widget.AlertWidgetProvider
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.talrevia.csi.api.app.presentation.widget.AppCSIWidgetWrapper
import kz.talrevia.tariff.api.presentation.widget.BalanceContainerWidgetWrapper
import kz.talrevia.tariff.api.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.zalvafen.core.ui.compose.widget.banners.carousel.BannersCarouselWidget
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.BlockingProgressDialog
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarHostWidget
import kz.zalvafen.core.ui.compose.widget.stories.StoriesWidget
import kz.zalvafen.fmc.sharing.api.presentation.widget.SharingInfoWidgetProvider
import kz.zalvafen.gamecenter.api.presentation.widget.MainGameCenterWidgetProvider
import kz.zalvafen.gamification.asyq.api.presentation.widget.AsyqBannerWidgetProvider
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper
import kz.zalvafen.phone.registration.api.presentation.widget.PhoneRegistrationWidgetProvider
import kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner.StickyBannerWidgetProvider
import kz.zalvafen.roaming.api.presentation.screen.cards.RoamingCardsWidgetProvider

/**
 * The home tab: the account panel on top, then the home blocks in one scrolling column under pull
 * to refresh. Every user event goes to [onAction]; effects arrive through [snackbarHostState].
 */
@Composable
fun HomeScreen(
    tariffCardsContainerWidgetWrapper: TariffCardsContainerWidgetWrapper,
    balanceContainerWidgetWrapper: BalanceContainerWidgetWrapper,
    promoBannerWidgetWrapper: PromoBannerWidgetWrapper,
    contentOptionsContainerWidgetWrapper: ContentOptionsContainerWidgetWrapper,
    appCsiWidgetWrapper: AppCSIWidgetWrapper,
    asyqBannerWidgetProvider: AsyqBannerWidgetProvider,
    roamingCardsWidgetProvider: RoamingCardsWidgetProvider,
    phoneRegistrationWidgetProvider: PhoneRegistrationWidgetProvider,
    alertWidgetProvider: AlertWidgetProvider,
    mainGameCenterWidgetProvider: MainGameCenterWidgetProvider,
    sharingInfoWidgetProvider: SharingInfoWidgetProvider,
    stickyBannerWidgetProvider: StickyBannerWidgetProvider,
    homeState: HomeUiState,
    onAction: (HomeAction) -> Unit,
    modifier: Modifier = Modifier,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Read once and passed to the account panel and every block's error state, so they all show
    // the same text.
    val errorText = stringResource(R.string.common_general_error)
    // Kept across recompositions. The inner column scrolls with it, and the effect below watches
    // its isScrollInProgress.
    val scrollState = rememberScrollState()
    // Full width with 16dp on each side, shared by most blocks. The stories row pads its own
    // content, and the banner carousel gets no modifier.
    val blockModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)

    // A scroll closes the tooltip that is shown, if any.
    LaunchedEffect(scrollState.isScrollInProgress) {
        // The effect is keyed only on the scroll flag, so it reruns when scrolling starts and when
        // it stops. Only a start while a tooltip is showing sends the action.
        if (scrollState.isScrollInProgress && homeState.showTooltip) {
            onAction(HomeAction.OnHintContentScrolled)
        }
    }

    // Later children of the Box draw on top: first the content column, then the snackbar host at
    // the bottom, then the blocking dialog.
    Box(modifier = modifier.fillMaxSize()) {
        Column(modifier = Modifier.fillMaxSize()) {
            // Sits above the account panel and outside the scroll, so it stays in place while the
            // blocks move. It is skipped when stickyBannerItem is null.
            homeState.stickyBannerItem?.let { banner ->
                stickyBannerWidgetProvider(
                    onClose = { onAction(HomeAction.OnStickyBannerClosed) },
                    onAction = { onAction(HomeAction.OnStickyBannerClick) },
                    banner = banner,
                )
            }
            // The panel has its own state: State.ERROR gives isError, State.LOADING gives
            // isLoading, and any other value (e.g. DATA) leaves both false.
            val accountPanel = homeState.accountManagementPanel
            AccountManagementPanelWidget(
                boundAccounts = accountPanel.boundAccounts,
                caption = accountPanel.caption,
                endIcon = { iconModifier ->
                    Box(modifier = iconModifier) {
                        // The bell is drawn first, so the badge dot drawn after it lies on top.
                        Image(painter = painterResource(R.drawable.bell_alerts_line_24_x_24), contentDescription = null)
                        if (homeState.isNotificationBadgeVisible) {
                            // An 8dp red dot pinned to the icon's top end, shown only while
                            // isNotificationBadgeVisible.
                            Box(Modifier.align(Alignment.TopEnd).size(8.dp).background(Color.Red, CircleShape))
                        }
                    }
                },
                isError = accountPanel.state == State.ERROR,
                isLoading = accountPanel.state == State.LOADING,
                errorText = errorText,
                showAdditionalMenu = accountPanel.isAllAdditionalMenuVisible,
                onBoundAccountClick = { onAction(HomeAction.OnBoundAccountItemClick(it)) },
                onAdditionalMenuClick = { onAction(HomeAction.OnAdditionalMenuItemClick(it)) },
                onErrorRepeatClick = { onAction(HomeAction.OnAccountManagementRepeatClick) },
                onNotificationClick = { onAction(HomeAction.OnNotificationIconClick) },
            )

            // The retry button sends OnRefreshPageAfterError with the stored throwable when there
            // is one, and plain OnRefreshPage otherwise.
            LCEStateWidget(
                state = homeState.lceState,
                onButtonClick = {
                    val throwable = homeState.throwable
                    onAction(
                        if (throwable != null) HomeAction.OnRefreshPageAfterError(throwable)
                        else HomeAction.OnRefreshPage
                    )
                },
                modifier = Modifier.fillMaxSize(),
            ) {
                // Pull to refresh always sends plain OnRefreshPage, even when a throwable is
                // stored. The spinner follows homeState.refreshing.
                PullRefreshBox(
                    isRefreshing = homeState.refreshing,
                    onRefresh = { onAction(HomeAction.OnRefreshPage) },
                    modifier = Modifier.fillMaxSize(),
                ) {
                    // This is the column that scrolls. spacedBy puts 16dp only between children
                    // that are actually emitted, so a block skipped by let or if leaves no gap.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(scrollState)
                            .padding(vertical = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                    ) {
                        // The alert is passed back in the action, so the handler knows which
                        // alert's button was pressed.
                        homeState.alert?.let { alert ->
                            alertWidgetProvider(
                                alert = alert,
                                onClick = { onAction(HomeAction.OnAlertButtonClick(alert)) },
                                modifier = blockModifier,
                            )
                        }

                        // Arguments are positional: status, the button callback, the URL callback,
                        // then the modifier. A button press sends status.type together with the
                        // action the widget returns.
                        homeState.phoneRegistrationStatus?.let { status ->
                            phoneRegistrationWidgetProvider(
                                status,
                                { action ->
                                    onAction(HomeAction.OnPhoneRegistrationButtonClick(status.type, action))
                                },
                                { url -> onAction(HomeAction.OnPhoneRegistrationUrlClick(url)) },
                                blockModifier,
                            )
                        }

                        // The balance block is always composed; with no data it shows through its
                        // loading or error flags. The refill button is forced visible.
                        HomeBlockTooltip(homeState, HomeTooltipBlockCode.BALANCE, onAction) {
                            balanceContainerWidgetWrapper.BalanceContainerWidget(
                                balance = homeState.balance.balance,
                                isLoading = homeState.balance.state == State.LOADING,
                                isError = homeState.balance.state == State.ERROR,
                                errorText = errorText,
                                onRefillButtonClick = { onAction(HomeAction.OnRefillButtonClick) },
                                onErrorRepeatClick = { onAction(HomeAction.OnBalanceRepeatClick) },
                                isRefillVisible = true,
                                modifier = blockModifier,
                            )
                        }

                        // The row appears only for a non-empty list. Its 16dp content padding
                        // lines the first and last story up with the blocks while still letting
                        // items scroll to the screen edge.
                        if (homeState.stories.isNotEmpty()) {
                            LazyRow(
                                modifier = Modifier.fillMaxWidth(),
                                contentPadding = PaddingValues(horizontal = 16.dp),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                            ) {
                                // A tap reports the story's slug, its name as the category title
                                // and whether it was already viewed.
                                items(homeState.stories) { story ->
                                    StoriesWidget(
                                        painter = rememberAsyncImagePainter(model = story.image),
                                        text = story.name,
                                        isViewed = story.isViewed,
                                        onClick = {
                                            onAction(
                                                HomeAction.OnStoryCategoryClicked(
                                                    currentCategorySlug = story.slug,
                                                    categoryTitle = story.name,
                                                    isViewedCategory = story.isViewed,
                                                )
                                            )
                                        },
                                    )
                                }
                            }
                        }

                        // The whole block is skipped when tariffCards is null. isEmpty needs both
                        // State.DATA and no cards: e.g. LOADING with an empty list gives isLoading
                        // true and isEmpty false.
                        homeState.tariffCards?.let { tariffCards ->
                            HomeBlockTooltip(homeState, HomeTooltipBlockCode.TARIFF, onAction) {
                                tariffCardsContainerWidgetWrapper.TariffCardsContainerWidget(
                                    cards = tariffCards.cards,
                                    isLoading = tariffCards.state == State.LOADING,
                                    isError = tariffCards.state == State.ERROR,
                                    isEmpty = tariffCards.state == State.DATA && tariffCards.cards.isEmpty(),
                                    errorText = errorText,
                                    onCardClick = { onAction(HomeAction.OnCardItemClick(it)) },
                                    onErrorRepeatClick = { onAction(HomeAction.OnTariffCardsErrorRepeatClick) },
                                    modifier = blockModifier,
                                )
                            }
                        }

                        // cardContent reports the tapped card and its page. The action button
                        // sends the roaming retry.
                        homeState.roamingCards?.let { roamingCards ->
                            roamingCardsWidgetProvider(
                                cards = roamingCards,
                                cardContent = { card, page -> onAction(HomeAction.OnRoamingCardClick(card, page)) },
                                title = stringResource(R.string.home_roaming_cards_title),
                                onActionClick = { onAction(HomeAction.OnRoamingCardsErrorRepeatClick) },
                                modifier = blockModifier,
                            )
                        }

                        // A tap forwards the clicked item's action with its isPaid and isDonor
                        // flags.
                        homeState.sharingInfoState?.let { sharingInfoState ->
                            sharingInfoWidgetProvider(
                                state = sharingInfoState,
                                modifier = blockModifier,
                                onClick = {
                                    onAction(HomeAction.OnSharingClick(it.action, it.isPaid, it.isDonor))
                                },
                            )
                        }

                        // Always composed. Visibility comes through isVisible rather than by
                        // skipping, so banner and isVisible are read from state separately.
                        promoBannerWidgetWrapper.PromoBannerWidget(
                            banner = homeState.promoBanner,
                            isVisible = homeState.isPromoBannerVisible,
                            modifier = blockModifier,
                            onClick = { onAction(HomeAction.OnPromoBannerClicked(it)) },
                        )

                        if (homeState.banners.isNotEmpty()) {
                            // The list state is created inside the if. When banners empty out,
                            // that state is dropped, and a carousel that returns starts scrolled
                            // to the beginning.
                            BannersCarouselWidget(
                                lazyListState = rememberLazyListState(),
                                banners = homeState.banners,
                                spacing = 8.dp,
                                onBannerShown = { slug, position ->
                                    onAction(HomeAction.OnBannerShown(slug, position))
                                },
                                onBannerAction = { banner, position, isButtonClick ->
                                    onAction(HomeAction.OnBannerAction(banner, position, isButtonClick))
                                },
                                onSwipe = { onAction(HomeAction.OnBannerSwipe(it)) },
                            )
                        }

                        // A click with a null option is dropped; only a non-null option sends
                        // OnContentOptionItemClick.
                        contentOptionsContainerWidgetWrapper.ContentOptionsContainerWidget(
                            options = homeState.contentOptions.items,
                            isLoading = homeState.contentOptions.state == State.LOADING,
                            hasError = homeState.contentOptions.state == State.ERROR,
                            errorText = errorText,
                            onOptionClick = { option ->
                                option?.let { onAction(HomeAction.OnContentOptionItemClick(it)) }
                            },
                            onErrorRepeatClick = { onAction(HomeAction.OnContentOptionsRepeatClick) },
                            modifier = blockModifier,
                        )

                        // A null title is passed on as empty text rather than skipping the banner.
                        homeState.flappyGameBanner?.let { asyqBanner ->
                            asyqBannerWidgetProvider(
                                banner = asyqBanner,
                                title = asyqBanner.title.orEmpty(),
                                onBannerClick = { onAction(HomeAction.OnAsyqBannerItemClick) },
                                onActionClick = { onAction(HomeAction.OnAsyqBannerErrorRepeatClick) },
                                modifier = blockModifier,
                            )
                        }

                        // A tap on the main area sends the action with no argument. A tournament
                        // tap sends the same action with that tournament's order.
                        homeState.gameCenterBanner?.let { gameCenterBanner ->
                            mainGameCenterWidgetProvider.MainGameCenterWidget(
                                banner = gameCenterBanner,
                                onMainClick = { onAction(HomeAction.OnGameCenterBannerClicked()) },
                                onTournamentClick = {
                                    onAction(HomeAction.OnGameCenterBannerClicked(it.order))
                                },
                                modifier = blockModifier,
                            )
                        }

                        // Always composed and shown through isVisible. The end of its animation is
                        // reported back through onAction.
                        appCsiWidgetWrapper.AppCSIContainerWidget(
                            onButtonClick = { onAction(HomeAction.OnAppCSIButtonClick(it)) },
                            onAnimationFinished = { onAction(HomeAction.OnAppCSIAnimationFinished) },
                            isVisible = homeState.appCSIBanner.isVisible,
                            isReviewAccepted = homeState.appCSIBanner.isReviewAcceptedState,
                            modifier = blockModifier,
                        )
                    }
                }
            }
        }

        // Aligned to the Box's bottom center and drawn after the content, so messages appear over
        // the blocks.
        SnackbarHostWidget(
            snackbarHostState = snackbarHostState,
            modifier = Modifier.align(Alignment.BottomCenter),
        )

        // Drawn last, so it covers everything while isBlockingProgressDialogVisible is true.
        BlockingProgressDialog(visible = homeState.isBlockingProgressDialogVisible)
    }
}

/**
 * Wraps a home block in the tooltip whose block code matches; a block with no tooltip is shown as
 * it is.
 */
@Composable
private fun HomeBlockTooltip(
    homeState: HomeUiState,
    blockCode: HomeTooltipBlockCode,
    onAction: (HomeAction) -> Unit,
    content: @Composable () -> Unit,
) {
    // The first tooltip with this block code wins, and any later ones with the same code are
    // ignored. An empty list gives null.
    val tooltip = homeState.tooltips.firstOrNull { it.blockCode == blockCode }
    if (tooltip == null) {
        content()
    } else {
        // Receives both homeState.tooltip and the tooltip matched for this block. isActive follows
        // showTooltip, the same flag the scroll effect checks.
        HomeTooltipWidget(
            dvo = homeState.tooltip,
            isActive = homeState.showTooltip,
            tooltip = tooltip,
            onAction = onAction,
            content = content,
        )
    }
}
