/*
 * Renders the credit broker main screen in Compose from one immutable `BrokerMainUiState`, and
 * reports every user gesture back through a single `onAction` callback as a `BrokerMainAction`.
 * The screen holds no state of its own apart from the snackbar host, scroll positions and the
 * chevron animations, so expanding a section, switching tabs or hiding a banner shows only after
 * the caller sends a new state. A whole-screen load/content/error wrapper holds a scaffold with a
 * toolbar, tabs and an optional bottom button. The body switches on `selectedTabIndex`: index 0
 * shows the new-credit onboarding, offers or status content, and index 1 shows the issued-loans
 * list. Offer, product and loan rows all go through `BrokerRightIconWrapper`, which gives every
 * row the same look.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.icons.ChevronDown
import kz.zalvafen.core.ui.compose.icons.ChevronRight
import kz.zalvafen.core.ui.compose.icons.CoreIcons
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.image.ImageStable
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.mfs.common.compose.widget.BlockingLoader
import kz.zalvafen.mfs.credit.broker.impl.R
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Content
import kz.zalvafen.mfs.credit.broker.impl.domain.model.Loan
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.main.BrokerMainUiState.Tab
import kz.zalvafen.result.api.presentation.widget.BannerShimmerWidgetProvider
import kz.zalvafen.result.api.presentation.widget.BannerWidgetProvider
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import org.koin.compose.koinInject

/**
 * Target rotation for an expanded section: 180 degrees turns the downward `ChevronDown` icon so it
 * points up.
 */
private const val CHEVRON_ROTATION_DEGREES_UP: Float = 180f
/**
 * Target rotation for a collapsed section, where the chevron keeps its natural downward direction.
 */
private const val CHEVRON_ROTATION_DEGREES_DOWN: Float = 0f

/**
 * Entry composable of the screen. The outer `LCEStateWidget` decides from `uiState.lceState`
 * whether the scaffold is drawn at all. Its button sends `OnActionButtonClicked`, while the issued
 * tab's own wrapper sends a separate retry action. `state` defaults to a remembered host, so a
 * caller that does not pass one still gets a snackbar host that survives recomposition.
 */
@Composable
internal fun BrokerMainScreen(
    uiState: BrokerMainUiState,
    onAction: (BrokerMainAction) -> Unit,
    state: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back and the toolbar back arrow both send `OnBackButtonClicked`, so the caller
    // handles both in one place. Because the handler is always enabled, it replaces the default
    // back behaviour while this screen is shown.
    BackHandler { onAction(BrokerMainAction.OnBackButtonClicked) }

    // Everything below, including the blocking loader, is drawn only when the LCE state lets the
    // content through. In loading or error states the scaffold and its tabs are not shown.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(BrokerMainAction.OnActionButtonClicked) },
    ) {
        // The scaffold is built on the host passed in, so any snackbar shown through `state` by
        // the caller appears here.
        SnackbarScaffold(
            modifier = Modifier.testTagAsId("BrokerMainScreenSnackbarScaffold"),
            scaffoldState = rememberScaffoldState(snackbarHostState = state),
            topBar = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Elevation 0 keeps the toolbar flat against the tab row drawn right below it
                    // in the same column.
                    ToolbarWidget(
                        title = uiState.toolbarTitle,
                        modifier = Modifier.testTagAsId("BrokerMainScreenToolbarWidget"),
                        onBackClick = { onAction(BrokerMainAction.OnBackButtonClicked) },
                        elevation = 0.dp,
                    )
                    // The tab-name list is wrapped once and rebuilt only when `newCreditTab` or
                    // `issuedTab` changes, not on every recomposition such as a change of tab
                    // index or button loading flag.
                    val tabNames =
                        remember(uiState.newCreditTab, uiState.issuedTab) { ImmutableList(uiState.tabNames) }
                    // Only the tapped index is forwarded; the tab label argument is ignored. The
                    // highlighted tab follows `uiState.selectedTabIndex`, so the selection moves
                    // only after the caller updates the state.
                    Tabs(
                        tabs = tabNames,
                        selectedIndex = uiState.selectedTabIndex,
                        onTabSelected = { index, _ -> onAction(BrokerMainAction.OnTabClicked(index)) },
                        modifier = Modifier.testTagAsId("BrokerMainScreenTabs"),
                        isScrollable = false,
                    )
                }
            },
            bottomBar = {
                if (uiState.isMainButtonVisible && uiState.mainButton != null) {
                    // The white background is applied before the padding, so it also fills the
                    // padding area around the button and the bar looks solid behind it.
                    Surface(
                        modifier = Modifier
                            .background(Color.White)
                            .padding(
                                start = LocalAppThemeV3.spacing.brandSpace400,
                                top = LocalAppThemeV3.spacing.brandSpace400,
                                end = LocalAppThemeV3.spacing.brandSpace400,
                                bottom = LocalAppThemeV3.spacing.brandSpace600,
                            ),
                    ) {
                        // The action sent comes from the button model itself, so one button can
                        // start different flows depending on the `action` the state carries.
                        // `isLoading` lets the caller show progress on the button without the
                        // full-screen loader.
                        MainButton(
                            text = uiState.mainButton.title,
                            onClick = {
                                onAction(BrokerMainAction.OnMainButtonClicked(uiState.mainButton.action))
                            },
                            modifier = Modifier.testTagAsId("BrokerMainScreenMainButton"),
                            type = uiState.mainButton.type,
                            isLoading = uiState.isMainButtonLoading,
                        )
                    }
                }
            },
        ) { paddingValues ->
            when (uiState.selectedTabIndex) {
                // Index 0 is the new-credit tab. If the tab or its content is null, the body stays
                // empty. The `when` over the content type picks exactly one of three layouts. Any
                // index other than 0 or 1 renders no body either.
                0 -> uiState.newCreditTab?.content?.let { content ->
                    when (content) {
                        is Tab.NewCredit.Content.Onboarding -> OnboardingContent(paddingValues, content)
                        is Tab.NewCredit.Content.Offers -> OffersContent(paddingValues, content, onAction)
                        is Tab.NewCredit.Content.Status -> StatusContent(paddingValues, content, onAction)
                    }
                }

                // Index 1 is the issued-loans tab. The scaffold padding is applied here on a
                // wrapping box because `IssuedTabContent` takes no padding parameter.
                1 -> uiState.issuedTab?.let { content ->
                    Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
                        // The issued tab has its own LCE state, so the loan list can be loading or
                        // failed while the rest of the screen shows content.
                        IssuedTabContent(
                            lceState = content.lceState,
                            loans = content.loans,
                            onAction = onAction,
                        )
                    }
                }
            }
        }
        // Placed after the scaffold in the same content block, so it is drawn on top of it and
        // blocks the whole screen while `isLoading` is true.
        if (uiState.isLoading) BlockingLoader()
    }
}

/**
 * Onboarding layout: a title, numbered instructions, a second title and the partner products, all
 * in one lazy list.
 */
@Composable
private fun OnboardingContent(
    values: PaddingValues,
    onboarding: Tab.NewCredit.Content.Onboarding,
) {
    // The scaffold padding is given as content padding, not as a modifier, so items can scroll
    // into the padded area while the first and last items still start clear of the bars.
    LazyColumn(
        modifier = Modifier.testTagAsId("BrokerMainScreenLazyColumnOnboarding"),
        contentPadding = values,
    ) {
        // Heading for the instruction list; top padding of `brandSpace600` separates it from the
        // tabs.
        item {
            Text(
                text = onboarding.instructionsTitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleAccent,
                modifier = Modifier
                    .testTagAsId("BrokerMainScreenTextInstructionsTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    ),
            )
        }
        // The 0-based index is passed on; the instruction row itself turns it into the number it
        // shows.
        itemsIndexed(items = onboarding.instructions) { index, instruction ->
            BrokerInstructionView(
                instruction = instruction,
                index = index,
            )
        }
        // Same heading style and spacing as the instructions heading, so the two blocks look
        // alike.
        item {
            Text(
                text = onboarding.productsTitle,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleAccent,
                modifier = Modifier
                    .testTagAsId("BrokerMainScreenTextProductsTitle")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace600,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    ),
            )
        }
        // Product rows receive no click handler, so they are not clickable and get no chevron.
        itemsIndexed(items = onboarding.products) { index, product ->
            ProductView(
                product = product,
                index = index,
            )
        }
    }
}

/**
 * Status layout for an application in progress: an icon with title and subtitle, followed by
 * either a loading placeholder, a banner, or nothing.
 */
@Composable
private fun StatusContent(
    values: PaddingValues,
    status: Tab.NewCredit.Content.Status,
    onAction: (BrokerMainAction) -> Unit,
) {
    // The box fills the padded body, giving the inner column a full-size area to center in.
    Box(
        modifier = Modifier
            .testTagAsId("BrokerMainScreenStatusContent")
            .fillMaxSize()
            .padding(values),
        contentAlignment = Alignment.TopStart,
    ) {
        // The column is centered in the box and can scroll vertically, so a tall title, subtitle
        // and banner stay reachable on small screens instead of being cut off.
        Column(
            modifier = Modifier
                .testTagAsId("BrokerMainScreenStatusContentColumn")
                .align(Alignment.Center)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The status icon is loaded from `status.iconUrl` through Coil's async painter,
            // without a placeholder set here.
            EmptyState(
                title = status.title,
                subtitle = status.subtitle,
                modifier = Modifier.testTagAsId("BrokerMainScreenEmptyStateStatus"),
                icon = {
                    IconWidget(
                        painter = rememberAsyncImagePainter(model = status.iconUrl),
                        background = IconBackground.NoBackground(size = NoBackgroundIconSize.XXLarge),
                        modifier = Modifier.testTagAsId("BrokerMainScreenIconWidgetStatus"),
                    )
                },
            )
            // While the banner is loading, a shimmer placeholder fetched from Koin takes its
            // place. Once loading ends, the banner is drawn only if one is present; a null banner
            // leaves the space empty.
            if (status.isBannerLoading) {
                // The provider is resolved from Koin at composition time, so a binding for it must
                // be registered or composition fails here.
                val provider = koinInject<BannerShimmerWidgetProvider>()
                // The resolved provider is invoked like a function to emit the shimmer widget.
                provider()
            } else {
                // Only reached when loading is false. A null banner means nothing is drawn under
                // the status block.
                status.banner?.let { banner ->
                    val provider = koinInject<BannerWidgetProvider>()
                    // A tap on the banner sends the banner itself, while its button sends the
                    // close action with no argument.
                    provider(
                        banner = banner,
                        onBannerClick = { onAction(BrokerMainAction.OnBannerClicked(banner)) },
                        onButtonClick = { onAction(BrokerMainAction.OnCloseBannerIconClicked) },
                    )
                }
            }
        }
    }
}

/**
 * Offers layout: a badge with the offers title, an optional top group of offers, then expandable
 * sections, each with a header row and its offers.
 */
@Composable
private fun OffersContent(
    values: PaddingValues,
    offers: Tab.NewCredit.Content.Offers,
    onAction: (BrokerMainAction) -> Unit,
) {
    LazyColumn(
        modifier = Modifier.testTagAsId("BrokerMainScreenLazyColumnOffers"),
        contentPadding = values,
    ) {
        // The badge shows `offers.title` in orange above all the offers.
        item {
            BadgeWidget(
                text = offers.title,
                modifier = Modifier
                    .testTagAsId("BrokerMainScreenBadgeWidget")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                type = BadgeType.Orange,
            )
        }
        // The top group is optional. When it is null, neither its heading nor its offers are
        // added, and the list goes straight from the badge to the sections.
        offers.firstItem?.let { firstItem ->
            item {
                Text(
                    text = firstItem.title,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleAccent,
                    modifier = Modifier
                        .testTagAsId("BrokerMainScreenTextOffersTitle")
                        .padding(
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            top = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                            bottom = LocalAppThemeV3.spacing.brandSpace200,
                        ),
                )
            }
            // Offers in the top group pass `sectionIndex = -1`, so their test tags cannot clash
            // with those in section 0. For example, the first top offer is tagged `..._0--1`,
            // while the first offer in section 0 is tagged `..._0-0`.
            itemsIndexed(items = firstItem.offers) { index, offer ->
                OfferWidget(offer = offer, index = index, sectionIndex = -1, onAction = onAction)
            }
        }
        // Every section adds one header item plus one item per offer, whether the section is
        // expanded or not.
        offers.sections.forEachIndexed { sectionIndex, section ->
            item {
                // The same animation label is used for every section; it only names the animation
                // for tooling.
                val chevronRotationDegreesLabel = "chevronRotationDegreesLabel"
                // The chevron animates between 0 and 180 degrees whenever `section.isExpanded`
                // flips. The header only reports the tap; the new expansion flag must come back in
                // the next state.
                val chevronRotationDegrees by animateFloatAsState(
                    targetValue = if (section.isExpanded) CHEVRON_ROTATION_DEGREES_UP else CHEVRON_ROTATION_DEGREES_DOWN,
                    label = chevronRotationDegreesLabel,
                )
                // The whole header row is clickable and sends the section object as it was drawn.
                // The header gets `brandSpace600` top padding to separate the sections.
                RightIconWrapper(
                    item = DataContentItem(title = DataContentDefaults.TextItem(section.item.title)),
                    modifier = Modifier
                        .testTagAsId("BrokerMainScreenSectionRightIconWrapper_$sectionIndex")
                        .padding(top = LocalAppThemeV3.spacing.brandSpace600)
                        .clickableRipple(onClick = { onAction(BrokerMainAction.OnOffersSectionClicked(section)) }),
                    style = LocalAppThemeV3.typography.bodyRegularLarge,
                    rightIcon = {
                        Icon(
                            modifier = Modifier.rotate(degrees = chevronRotationDegrees),
                            painter = rememberVectorPainter(CoreIcons.Default.ChevronDown),
                        )
                    },
                )
            }
            // Offer items are emitted for collapsed sections as well, but draw nothing there. So
            // the list's item count stays the same when a section expands or collapses, and only
            // the content of those items changes.
            itemsIndexed(items = section.item.offers) { index, offer ->
                if (section.isExpanded) {
                    OfferWidget(
                        offer = offer,
                        index = index,
                        sectionIndex = sectionIndex,
                        onAction = onAction
                    )
                }
            }
        }
    }
}

/**
 * One offer row: amount as the title, monthly payment as the subtitle, period as the caption and
 * the bank logo. Tapping it sends the whole offer.
 */
@Composable
private fun OfferWidget(
    offer: Content.Offers.Item.Offer,
    index: Int,
    sectionIndex: Int,
    onAction: (BrokerMainAction) -> Unit,
) {
    // The test tag combines both indices. The offer at index 2 in section 1 is tagged
    // `BrokerMainScreenRightIconWrapperOffer_2-1`, which keeps tags distinct across sections.
    BrokerRightIconWrapper(
        title = offer.loanAmountFormatted,
        subtitle = offer.monthlyPaymentFormatted,
        caption = offer.loanPeriodFormatted,
        iconUrl = offer.bankImgLink,
        onClick = { onAction(BrokerMainAction.OnOfferClicked(offer = offer)) },
        modifier = Modifier
            .testTagAsId("BrokerMainScreenRightIconWrapperOffer_$index-$sectionIndex")
            .padding(top = LocalAppThemeV3.spacing.brandSpace200),
    )
}

/**
 * Issued-loans layout. It takes the tab's own LCE state and loan list, so it can show its own
 * loading and error states separately from the screen.
 */
@Composable
private fun IssuedTabContent(
    lceState: LCEState,
    loans: ImmutableList<Loan>?,
    onAction: (BrokerMainAction) -> Unit,
) {
    // A retry from this nested wrapper sends `OnRetryLoansRequestButtonClicked`, not the
    // screen-level action button event.
    LCEStateWidget(
        state = lceState,
        onButtonClick = { onAction(BrokerMainAction.OnRetryLoansRequestButtonClicked) },
    ) {
        // A null list and an empty list are treated the same way: both show the empty state with a
        // button instead of a list.
        if (loans.isNullOrEmpty()) {
            // The box fills the tab so the empty state can be centered inside it.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // The texts come from string resources. The button sends
                // `OnEmptyLoansButtonClicked` so the caller can lead the user to applying.
                EmptyState(
                    modifier = Modifier
                        .testTagAsId("BrokerMainScreenEmptyStateIssuedTab")
                        .align(Alignment.Center),
                    title = stringResource(id = R.string.mfs_credit_orders_empty_title),
                    subtitle = stringResource(id = R.string.mfs_credit_orders_empty_subtitle),
                    buttonData = EmptyStateBtnData(
                        text = stringResource(id = R.string.mfs_credit_orders_empty_button_text),
                        type = MainButtonType.Primary,
                        onClick = { onAction(BrokerMainAction.OnEmptyLoansButtonClicked) },
                    ),
                )
            }
        } else {
            // `brandSpace400` top padding is applied as content padding, and rows are spaced by
            // `brandSpace200`.
            LazyColumn(
                modifier = Modifier.testTagAsId("BrokerMainScreenLazyColumnLoans"),
                contentPadding = PaddingValues(top = LocalAppThemeV3.spacing.brandSpace400),
                verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            ) {
                // The index from `itemsIndexed` is not used; each loan gets one non-clickable row.
                itemsIndexed(items = loans) { _, loan -> LoanItem(loan = loan) }
            }
        }
    }
}

/**
 * Shared row used for offers, products and loans: a 48 dp image from `iconUrl` on the left, up to
 * four single-line texts, and a chevron only when the row is clickable.
 */
@Composable
private fun BrokerRightIconWrapper(
    title: String,
    iconUrl: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    caption: String? = null,
    footer: String? = null,
    onClick: (() -> Unit)? = null,
) {
    // Each text is cut to one line with an ellipsis. Subtitle, caption and footer are left out of
    // the item when null, so rows with fewer texts are shorter.
    RightIconWrapper(
        item = DataContentItem(
            title = DataContentDefaults.TextItem(title, overflow = TextOverflow.Ellipsis, maxLines = 1),
            subTitle = subtitle?.let { DataContentDefaults.TextItem(it, overflow = TextOverflow.Ellipsis, maxLines = 1) },
            subValue = caption?.let { DataContentDefaults.TextItem(it, overflow = TextOverflow.Ellipsis, maxLines = 1) },
            description = footer?.let { DataContentDefaults.TextItem(it, overflow = TextOverflow.Ellipsis, maxLines = 1) },
        ),
        modifier = modifier
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .clickableRipple(enabled = onClick != null, onClick = { onClick?.invoke() }),
        startContent = {
            ImageStable(
                image = ResourceImage.Url(url = iconUrl),
                modifier = Modifier.size(48.dp),
                contentDescription = null,
            )
        },
        // Only clickable rows show the trailing chevron
        rightIcon = if (onClick != null) {
            { Icon(modifier = Modifier, painter = rememberVectorPainter(CoreIcons.Default.ChevronRight)) }
        } else {
            {}
        },
    )
}

/**
 * One numbered instruction row. The badge shows `index + 1`, while the test tags keep the 0-based
 * index.
 */
@Composable
private fun BrokerInstructionView(
    instruction: String,
    index: Int,
) {
    // `brandSpace400` separates the number badge from the text; both are aligned to the top, so a
    // long instruction wraps beside a badge that stays at the top.
    Row(
        modifier = Modifier
            .testTagAsId("BrokerMainScreenInstructionWidget_$index")
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400
            ),
        horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
        verticalAlignment = Alignment.Top
    ) {
        // A 24 dp brand-colored circle holds the step number.
        Box(
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .background(LocalAppThemeV3.color.brandColor600),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                modifier = Modifier
                    .testTagAsId("BrokerMainScreenInstructionNumber_$index")
                    .align(Alignment.Center),
                text = "${index + 1}",
                color = LocalAppThemeV3.color.textBaseConstant,
                style = LocalAppThemeV3.typography.bodyRegularMedium
            )
        }
        // The instruction text has no line limit, so long instructions wrap over several lines.
        Text(
            modifier = Modifier.testTagAsId("BrokerMainScreenInstructionText_$index"),
            text = instruction,
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyRegularLarge
        )
    }
}

/**
 * One partner product: the bank name and logo with the terms under them.
 */
@Composable
private fun ProductView(
    product: Content.Onboarding.Products.Item,
    index: Int,
) {
    // No `onClick` is passed, so product rows are neither clickable nor show a chevron. Only
    // `brandSpace100` top padding separates them, tighter than the `brandSpace200` used for
    // offers.
    BrokerRightIconWrapper(
        title = product.bankName,
        iconUrl = product.bankImgLink,
        modifier = Modifier
            .testTagAsId("BrokerMainScreenRightIconWrapperProduct_$index")
            .padding(top = LocalAppThemeV3.spacing.brandSpace100),
        subtitle = product.terms,
    )
}

/**
 * One issued loan: its amount with the bank logo and the issue date under it.
 */
@Composable
private fun LoanItem(loan: Loan) {
    // Every loan row gets the same fixed test tag, with no index. It shows no chevron and is not
    // clickable because no click handler is passed.
    BrokerRightIconWrapper(
        title = loan.principal,
        iconUrl = loan.bankImgLink,
        modifier = Modifier.testTagAsId("BrokerMainScreenLoanWrapper"),
        subtitle = loan.issueDate,
    )
}

/**
 * Design-time preview of the offers tab, wrapped in an app theme so the `LocalAppThemeV3` values
 * used throughout the screen resolve.
 */
@Preview
@Composable
private fun BrokerMainScreenTele2Preview() = Tele2AppThemeV3 {
    // The snackbar host state falls back to its remembered default, and the no-op `onAction` means
    // taps do nothing in the preview.
    BrokerMainScreen(
        uiState = mockUiState(),
        onAction = {},
    )
}

/**
 * Sample state for the preview. Tab index 0 is selected with offers content, and both sections are
 * expanded, so every offer row and rotated chevron is visible. Numeric offer fields are zero
 * because only the formatted strings are displayed. Image links are empty, so the bank images have
 * nothing to load in the preview.
 */
private fun mockUiState(): BrokerMainUiState {
    // The issued tab is filled with three loans, but the preview shows it only if
    // `selectedTabIndex` is changed to 1.
    return BrokerMainUiState(
        lceState = LCEState.Content,
        toolbarTitle = "Кредиты",
        newCreditTab = Tab.NewCredit(
            title = "Новый",
            content = Tab.NewCredit.Content.Offers(
                title = "Предложения действуют 22 минуты",
                firstItem = Content.Offers.Item(
                    title = "Самые подходящие",
                    offers = immutableListOf(
                        Content.Offers.Item.Offer(
                            bankImgLink = String.empty,
                            bankName = String.empty,
                            id = String.empty,
                            loanAmount = 0,
                            loanAmountFormatted = "2 000 000 ₸",
                            loanPeriod = 0,
                            loanPeriodFormatted = "12 мес",
                            monthlyPayment = 0,
                            monthlyPaymentFormatted = "195 000 ₸/мес",
                        ),
                    ),
                ),
                sections = immutableListOf(
                    Tab.NewCredit.Content.Offers.Section(
                        item = Content.Offers.Item(
                            title = "Минимальный платёж",
                            offers = immutableListOf(
                                Content.Offers.Item.Offer(
                                    bankImgLink = String.empty,
                                    bankName = String.empty,
                                    id = String.empty,
                                    loanAmount = 0,
                                    loanAmountFormatted = "2 000 000 ₸",
                                    loanPeriod = 0,
                                    loanPeriodFormatted = "24 мес",
                                    monthlyPayment = 0,
                                    monthlyPaymentFormatted = "90 000 ₸/мес",
                                ),
                            ),
                        ),
                        isExpanded = true,
                    ),
                    Tab.NewCredit.Content.Offers.Section(
                        item = Content.Offers.Item(
                            title = "Остальные предложения",
                            offers = immutableListOf(
                                Content.Offers.Item.Offer(
                                    bankImgLink = String.empty,
                                    bankName = String.empty,
                                    id = String.empty,
                                    loanAmount = 0,
                                    loanAmountFormatted = "3 000 000 ₸",
                                    loanPeriod = 0,
                                    loanPeriodFormatted = "36 мес",
                                    monthlyPayment = 0,
                                    monthlyPaymentFormatted = "120 000 ₸/мес",
                                ),
                                Content.Offers.Item.Offer(
                                    bankImgLink = String.empty,
                                    bankName = String.empty,
                                    id = String.empty,
                                    loanAmount = 0,
                                    loanAmountFormatted = "6 000 000 ₸",
                                    loanPeriod = 0,
                                    loanPeriodFormatted = "12 мес",
                                    monthlyPayment = 0,
                                    monthlyPaymentFormatted = "500 000 ₸/мес",
                                ),
                            ),
                        ),
                        isExpanded = true,
                    ),
                ),
            ),
        ),
        issuedTab = Tab.Issued(
            title = "Выданные",
            lceState = LCEState.Content,
            loans = immutableListOf(
                Loan(
                    bankImgLink = String.empty,
                    principal = "2 000 000 ₸",
                    issueDate = "20.01.2026"
                ),
                Loan(
                    bankImgLink = String.empty,
                    principal = "3 000 000 ₸",
                    issueDate = "12.03.2026"
                ),
                Loan(
                    bankImgLink = String.empty,
                    principal = "5 000 000 ₸",
                    issueDate = "05.08.2026"
                ),
            ),
        ),
        mainButton = ButtonDvo.MainButton(
            "Подать заявку на кредит",
            String.empty,
            MainButtonType.Primary,
            true,
            Button.ActionType.UNKNOWN,
            String.empty,
        ),
        selectedTabIndex = 0,
        isMainButtonLoading = false,
    )
}
