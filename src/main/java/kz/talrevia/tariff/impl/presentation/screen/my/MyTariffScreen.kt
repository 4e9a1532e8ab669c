/*
 * Renders the my-tariff screen from a single MyTariffUiState and turns every user gesture into a
 * MyTariffAction passed to onAction, so the screen holds no business state of its own.
 * MyTariffScreen lays out a snackbar scaffold with an optional alert, a page indicator and an
 * LCE-wrapped body, and draws the account management panel over it. The body is a pull-to-refresh
 * pager with one MyTariffPage per entry in uiState.pages. The pager state is created once in
 * MyTariffScreen and shared by the indicator and the pager, so both show the same page. Widget
 * providers are passed down from the screen to each page, and the pager reports swipes back
 * through OnPageSelect.
 */
package kz.talrevia.tariff.impl.presentation.screen.my

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.account.management.api.panel.presentation.widget.AccountManagementPanelWidget
import kz.talrevia.alert.api.presentation.widget.AlertWidgetProvider
import kz.talrevia.alga.api.presentation.widget.AlgaBannerWidgetProvider
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionItemWidgetWrapper
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.resource.transfer.api.domain.model.transfer.ResourceTransferBanner
import kz.talrevia.tariff.api.R
import kz.talrevia.tariff.impl.presentation.screen.my.model.AccountManagementPanelUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.model.BottomBarUiModel
import kz.talrevia.tariff.impl.presentation.screen.my.widget.AlgaBannerBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.ContractPaymentsBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.CreditPaymentBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.MyTariffCardWidget
import kz.talrevia.tariff.impl.presentation.screen.my.widget.MyTariffContentOptionsLoadingRow
import kz.talrevia.tariff.impl.presentation.screen.my.widget.MyTariffFwaServicesBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.MyTariffResourceLoadingColumn
import kz.talrevia.tariff.impl.presentation.screen.my.widget.MyTariffResourcesBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.TumarBannerBlock
import kz.talrevia.tariff.impl.presentation.screen.my.widget.TumarStatisticBannerBlock
import kz.talrevia.tumar.api.presentation.screen.TumarBannerWidgetProvider
import kz.talrevia.tumar.api.presentation.screen.TumarStatisticsWidgetProvider
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.alert.AlertWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.service.api.presentation.widget.FwaServicesWidgetProvider
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import org.koin.compose.koinInject

/**
 * Stateless entry point for the screen: every value comes from uiState and every interaction
 * leaves through onAction. The snackbar host defaults to one remembered here, so a caller that
 * wants to post snackbars must pass its own instance in.
 */
@Composable
internal fun MyTariffScreen(
    uiState: MyTariffUiState,
    onAction: (MyTariffAction) -> Unit,
    // öňýçňűőčń˙
    contentOptionItemWidgetWrapper: ContentOptionItemWidgetWrapper,
    algaBannerWidgetProvider: AlgaBannerWidgetProvider,
    fwaServicesWidgetProvider: FwaServicesWidgetProvider,
    internetSecureBannerWidgetProvider: TumarBannerWidgetProvider,
    internetSecureStatisticsWidgetProvider: TumarStatisticsWidgetProvider,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // The scaffold is drawn first and the account management panel last. Inside this Box the panel
    // is therefore painted over the top-start corner of the scaffold content rather than pushing
    // that content down.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        val scaffoldState = rememberScaffoldState(
            snackbarHostState = snackbarHostState
        )
        SnackbarScaffold(
            modifier = Modifier
                .fillMaxSize(),
            scaffoldState = scaffoldState,
            topBar = { },
            bottomBar = {
                if (uiState.bottomBar.buttons.isNotEmpty()) {
                    // The bottom bar slot is filled only when there is at least one button; with
                    // an empty button list the slot stays empty.
                    MyTariffBottomBar(
                        model = uiState.bottomBar,
                        onAction = onAction
                    )
                }
            },
            backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant
        ) { contentPadding ->
            val pagerState = rememberPagerState { uiState.pages.size }

            // The pager state above is created here, outside MyTariffContent, because both the
            // page indicator and the pager read it. Its page-count lambda reads
            // uiState.pages.size, so the count follows the list when pages are added or removed.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // uiState.alert takes priority: alertInfo is shown only when alert is null, so at
                // most one alert appears above the content.
                if (uiState.alert != null) {
                    // The provider is resolved from Koin only on this branch, so screens without
                    // an alert never look it up.
                    val alertWidgetProvider = koinInject<AlertWidgetProvider>()

                    // The click hands the same alert object back to the caller. The test tag
                    // includes the alert code so each kind of alert can be found separately in
                    // tests.
                    alertWidgetProvider(
                        alert = uiState.alert,
                        onClick = { onAction(MyTariffAction.OnAlertButtonClick(uiState.alert)) },
                        modifier = Modifier
                            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                            .testTagAsId("AlertWidget+${uiState.alert.code}")
                            .fillMaxWidth()
                    )
                } else if (uiState.alertInfo != null) {
                    // The context is needed to build a Coil ImageRequest. The SvgDecoder factory
                    // lets the request decode an SVG icon, which Coil's default decoders do not
                    // handle.
                    val context = LocalContext.current
                    AlertWidget(
                        painter = rememberAsyncImagePainter(model = ImageRequest.Builder(context)
                            .data(uiState.alertInfo!!.icon)
                            .decoderFactory(SvgDecoder.Factory())
                            .build()
                        ),
                        text = uiState.alertInfo!!.text,
                        backgroundColor = LocalAppThemeV3.color.backgroundInformativeSecondary,
                        modifier = Modifier
                            .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                            .testTagAsId("MyTariffScreenAlertWidget"),
                        textColor = LocalAppThemeV3.color.textBaseSecondary,
                    )
                }

                // The indicator sits outside LCEStateWidget, so when it is visible it stays on
                // screen during the loading and error states too.
                if (uiState.isPagesIndicatorVisible) {
                    MyTariffPagesIndicator(pagerState = pagerState)
                }
                // The error state's button sends OnRefreshPageAfterError, which is separate from
                // the pull-to-refresh OnRefreshPage, so the caller can tell a retry after failure
                // from a normal refresh.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = { onAction(MyTariffAction.OnRefreshPageAfterError) }
                ) {
                    MyTariffContent(
                        state = uiState,
                        onAction = onAction,
                        pagerState = pagerState,
                        contentOptionItemWidgetWrapper = contentOptionItemWidgetWrapper,
                        algaBannerWidgetProvider = algaBannerWidgetProvider,
                        fwaServicesWidgetProvider = fwaServicesWidgetProvider,
                        tumarBannerWidgetProvider = internetSecureBannerWidgetProvider,
                        tumarStatisticsWidgetProvider = internetSecureStatisticsWidgetProvider
                    )
                }
            }
        }

        // The panel's loading and error flags are both derived from one state enum, so at most one
        // of them is true. Its retry, account and menu clicks each map to their own action, and
        // the back button is always shown.
        AccountManagementPanelWidget(
            boundAccounts = uiState.accountManagementPanel.boundAccounts,
            caption = uiState.accountManagementPanel.caption,
            endIcon = { },
            isError = uiState.accountManagementPanel.state == AccountManagementPanelUiModel.State.ERROR,
            isLoading = uiState.accountManagementPanel.state == AccountManagementPanelUiModel.State.LOADING,
            errorText = stringResource(id = R.string.common_did_not_load),
            showAdditionalMenu = uiState.accountManagementPanel.isAllAdditionalMenuVisible,
            onBoundAccountClick = { item -> onAction(MyTariffAction.OnBoundAccountItemClick(item)) },
            onAdditionalMenuClick = { item -> onAction(MyTariffAction.OnAdditionalMenuItemClick(item)) },
            onErrorRepeatClick = { onAction(MyTariffAction.OnAccountManagementRepeatClick) },
            modifier = Modifier.testTagAsId("MyTariffScreenAccountManagementPanelWidget"),
            onNotificationClick = { onAction(MyTariffAction.OnInfoClick) },
            onBackClick = { onAction(MyTariffAction.OnBackClick) },
            showBackButton = true,
        )
    }

    // The dialog is shown while isBlockingProgressDialogVisible is true, regardless of the LCE
    // state or the refreshing flag.
    BlockingProgressDialog(visible = uiState.isBlockingProgressDialogVisible)
}

/**
 * Declared on ColumnScope so it can apply weight(1f) and fill whatever height the alert and page
 * indicator leave in the parent Column.
 */
@Composable
private fun ColumnScope.MyTariffContent(
    state: MyTariffUiState,
    onAction: (MyTariffAction) -> Unit,
    pagerState: PagerState,
    // öňýçňűőčń˙
    contentOptionItemWidgetWrapper: ContentOptionItemWidgetWrapper,
    algaBannerWidgetProvider: AlgaBannerWidgetProvider,
    fwaServicesWidgetProvider: FwaServicesWidgetProvider,
    tumarBannerWidgetProvider: TumarBannerWidgetProvider,
    tumarStatisticsWidgetProvider: TumarStatisticsWidgetProvider,
    modifier: Modifier = Modifier,
) {
    // Pull-to-refresh wraps both the shimmer and the pager. The spinner is driven only by
    // state.refreshing, so it stays until the caller clears that flag.
    PullRefreshBox(
        isRefreshing = state.refreshing,
        modifier = modifier
            .testTagAsId("MyTariffScreenContentPullRefreshBox")
            .fillMaxSize()
            .weight(1f),
        onRefresh = { onAction(MyTariffAction.OnRefreshPage) }
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // While the fullscreen shimmer is on, the pager and its page-reporting effect leave
            // the composition. When the shimmer goes away, the effect starts again and reports the
            // current page once more.
            if (state.isFullscreenShimmerVisible) {
                MyTariffContentLoadingColumn()
            } else {
                // Each pager index selects the page at the same position in state.pages. The
                // shared pagerState takes its page count from the size of that same list.
                HorizontalPager(
                    state = pagerState,
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(bottom = LocalAppThemeV3.spacing.brandSpace200),
                ) { page ->
                    MyTariffPage(
                        page = state.pages[page],
                        isMainAccountSelected = state.isMainAccountSelected,
                        onAction = onAction,
                        contentOptionItemWidgetWrapper = contentOptionItemWidgetWrapper,
                        algaBannerWidgetProvider = algaBannerWidgetProvider,
                        fwaServicesWidgetProvider = fwaServicesWidgetProvider,
                        tumarBannerWidgetProvider = tumarBannerWidgetProvider,
                        tumarStatisticsWidgetProvider = tumarStatisticsWidgetProvider
                    )
                }

                // Reports the page the user has swiped to
                val currentPages = rememberUpdatedState(state.pages)
                // Keyed on pagerState, so the effect runs once per pager. rememberUpdatedState
                // lets the running collector read the newest pages list without restarting.
                // snapshotFlow emits the current index at start and then on each change, so page 0
                // is reported as soon as the pager appears. For pages [A, B], a swipe to the
                // second page sends OnPageSelect(B).
                LaunchedEffect(pagerState) {
                    snapshotFlow { pagerState.currentPage }.collect { currentPage ->
                        onAction(MyTariffAction.OnPageSelect(currentPages.value[currentPage]))
                    }
                }
            }
        }

    }
}


/**
 * Stacks one MainButton per entry in model.buttons, with brandSpace200 gaps between them. Each
 * click sends that button's details together with its tariffId. The test tag is suffixed with the
 * button action so the buttons stay distinguishable in tests.
 */
@Composable
private fun MyTariffBottomBar(
    model: BottomBarUiModel,
    onAction: (MyTariffAction) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .testTagAsId("MyTariffScreenBottomBar")
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(
                horizontal = LocalAppThemeV3.spacing.brandSpace400,
                vertical = LocalAppThemeV3.spacing.brandSpace300
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start
    ) {
        for (button in model.buttons) {
            MainButton(
                text = button.text,
                onClick = {
                    onAction(
                        MyTariffAction.OnBottomBarButtonClick(
                            details = button.details,
                            id = button.tariffId
                        )
                    )
                },
                modifier = Modifier.testTagAsId("MyTariffScreenBottomBarButton+${button.details.buttonAction}"),
                type = button.type
            )
        }
    }
}

/**
 * Placeholder shown in place of the pager: a 70 dp rounded shimmer bar followed by the options and
 * resource placeholders. They sit in a scrolling column, so content taller than the screen can
 * still be reached.
 */
@Composable
private fun MyTariffContentLoadingColumn(
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // clip comes before shimmerEffect so the shimmer is cut to the rounded corners.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius200))
                .shimmerEffect()
        )

        MyTariffContentOptionsLoadingRow()
        MyTariffResourceLoadingColumn()
    }
}

/**
 * Draws one dot per pager page from the shared pagerState. Reading currentPage here recomposes the
 * dots as the user swipes.
 */
@Composable
private fun MyTariffPagesIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
            .testTagAsId("MyTariffScreenPagesIndicatorRow")
            .fillMaxWidth()
            .padding(top = LocalAppThemeV3.spacing.brandSpace200),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {

        for (i in 0 until pagerState.pageCount) {
            // For three pages with currentPage 1, dots 0 and 2 get the tertiary background colour
            // and dot 1 gets the magenta accent.
            val color = if (pagerState.currentPage == i) {
                LocalAppThemeV3.color.coreTeleportColorMagenta6
            } else {
                LocalAppThemeV3.color.backgroundBaseTertiary
            }

            // padding is applied before background and size, so each visible dot is 8 dp and the
            // padding becomes the space around it.
            Box(
                modifier = Modifier
                    .testTagAsId("MyTariffScreenPagesBox+$i")
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace100,
                        vertical = LocalAppThemeV3.spacing.brandSpace200
                    )
                    .background(color = color, shape = CircleShape)
                    .size(size = 8.dp)
            )
        }
    }
}

/**
 * Lays out one tariff page in a fixed order: tariff card, contract payments, Alga banner, inactive
 * Tumar banner, FWA services, credit payment, resource transfer banner, resources and active Tumar
 * statistics. The card, FWA services and resources are always composed; every other block appears
 * only when its data is present.
 */
@Composable
private fun MyTariffPage(
    page: MyTariffUiState.Page,
    isMainAccountSelected: Boolean,
    onAction: (MyTariffAction) -> Unit,
    // öňýçňűőčń˙
    contentOptionItemWidgetWrapper: ContentOptionItemWidgetWrapper,
    algaBannerWidgetProvider: AlgaBannerWidgetProvider,
    fwaServicesWidgetProvider: FwaServicesWidgetProvider,
    tumarBannerWidgetProvider: TumarBannerWidgetProvider,
    tumarStatisticsWidgetProvider: TumarStatisticsWidgetProvider,
    modifier: Modifier = Modifier,
) {
    // Each page remembers its own scroll state, so pages keep separate scroll positions while they
    // stay composed in the pager.
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(state = rememberScrollState())
            .testTagAsId("MyTariffScreenPageColumn"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // isSelected reflects whether the main account is chosen, and the same flag is passed to
        // every page.
        MyTariffCardWidget(
            item = page.tariffCard,
            isSelected = isMainAccountSelected,
            onAction = onAction,
            contentOptionItemWidgetWrapper = contentOptionItemWidgetWrapper
        )

        if (page.contractPayments != null) {
            ContractPaymentsBlock(
                item = page.contractPayments,
                onClick = { onAction(MyTariffAction.OnContractPaymentsClick) }
            )
        }

        if (page.algaBanner != null) {
            AlgaBannerBlock(
                algaBannerDvo = page.algaBanner,
                algaBannerWidgetProvider = algaBannerWidgetProvider,
                onClick = { onAction(MyTariffAction.OnAlgaBannerClicked) }
            )
        }

        // The Tumar data is split by isTumarActive. When Tumar is inactive, the promo banner is
        // shown here; when it is active, statistics are shown after the resources below. A null
        // tumarBanner or a null inner banner shows neither.
        page.tumarBanner?.let { tumarBanner ->
            val banner = tumarBanner.banner
            if (banner != null && !banner.isTumarActive) {
                TumarBannerBlock(
                    myTariffTumarBannerDvo = tumarBanner,
                    internetSecureBannerWidgetProvider = tumarBannerWidgetProvider,
                    onClick = {
                        onAction(MyTariffAction.OnTumarBannerClicked)
                    }
                )
            }
        }

        // ÔÓ‚‡ˇ
        MyTariffFwaServicesBlock(
            fwaServicesState = page.fwaServicesState,
            onAction = onAction,
            fwaServicesWidgetProvider = fwaServicesWidgetProvider
        )

        // The credit block passes its own click data through OnCreditPaymentButtonClick. The
        // contract payments block, by contrast, sends a bare action.
        if (page.creditPayment != null) {
            CreditPaymentBlock(
                item = page.creditPayment,
                onClick = { data -> onAction(MyTariffAction.OnCreditPaymentButtonClick(data)) }
            )
        }

        // The click reports only the banner title, which is read from the page when the click
        // happens.
        if (page.resourceTransferBanner != null) {
            ResourceTransferBannerWidget(
                item = page.resourceTransferBanner,
                onClick = { onAction(MyTariffAction.OnResourceTransferBannerClick(page.resourceTransferBanner.title)) }
            )
        }

        // Resources take their status and tariff id from the tariff card, so this block stays tied
        // to the card drawn at the top of the same page.
        MyTariffResourcesBlock(
            data = page.resources,
            status = page.tariffCard.status,
            id = page.tariffCard.tariffId,
            onAction = onAction
        )

        // This mirrors the check above: the statistics appear only when the inner banner exists
        // and Tumar is active.
        page.tumarBanner?.let { tumarBanner ->
            val banner = tumarBanner.banner
            if (banner != null && banner.isTumarActive) {
                TumarStatisticBannerBlock(
                    myTariffTumarBannerDvo = tumarBanner,
                    tumarStatisticsWidgetProvider = tumarStatisticsWidgetProvider,
                    onAction = onAction
                )
            }
        }
    }
}


/**
 * A public clickable card with a title, an optional subtitle and a trailing chevron. A tap
 * anywhere on the card raises onClick.
 */
@Composable
fun ResourceTransferBannerWidget(
    item: ResourceTransferBanner,
    onClick: () -> Unit
) {
    // Modifier order matters here. The outer padding lies outside the clip and the click area, so
    // taps in that margin do nothing. The ripple and the background are both cut to the rounded
    // shape. The second padding spaces the text from the card's edge.
    Row(
        modifier = Modifier
            .testTagAsId("MyTariffScreenResourceTransferBannerWidget")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace200,
                end = LocalAppThemeV3.spacing.brandSpace400,
            )
            .clip(RoundedCornerShape(LocalAppThemeV3.spacing.brandSpace100))
            .clickableRipple(onClick = onClick)
            .fillMaxWidth()
            .background(color = LocalAppThemeV3.color.backgroundBaseDefault)
            .padding(
                LocalAppThemeV3.spacing.brandSpace300
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the text column take the leftover width, so the chevron stays at the end
        // however long the title is.
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Text(
                text = item.title,
                modifier = Modifier.testTagAsId("ResourceTransferBannerTitle"),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge
            )
            // The spacer and subtitle appear only when subtitle is non-null, so a title-only
            // banner has no extra gap.
            item.subtitle?.let { subtitle ->
                Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
                Text(
                    text = subtitle,
                    modifier = Modifier.testTagAsId("ResourceTransferBannerSubtitle"),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularSmall
                )
            }
        }
          // A null contentDescription marks the chevron as decorative, leaving the title text to
          // describe the card for accessibility.
          Icon(
              imageVector = Icons.Filled.ChevronRight,
              contentDescription = null,
              modifier = Modifier.testTagAsId("ResourceTransferBannerIcon").size(LocalAppThemeV3.sizing.brandSize600),
              tint = LocalAppThemeV3.color.iconBaseSecondary,
          )
    }
}

/**
 * The preview wraps its body in TalreviaAppThemeV3, which supplies the LocalAppThemeV3 values used
 * throughout this file to any content placed inside.
 */
@Preview
@Composable
private fun MyTariffScreenPreview() {
    TalreviaAppThemeV3 {

    }
}
