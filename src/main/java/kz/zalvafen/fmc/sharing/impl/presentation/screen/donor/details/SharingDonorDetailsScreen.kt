/*
 * Draws the donor sharing details screen from SharingDonorDetailsUiState and turns every tap,
 * swipe, pull and back press into a SharingDonorDetailsAction passed to onAction. The root wraps a
 * snackbar host around a load, content or error switch. Once loaded, it shows a banner under a
 * transparent toolbar, followed by either the change-tariff page or the tab pager. Tabs and pager
 * stay in step through two effects: the selected tab name scrolls the pager, and each settled page
 * is handed to SharingDonorTabCollector. Page 0 lists conditions and subscriptions, every other
 * page lists participants and devices, and each page has the share button at its bottom.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.activity.compose.BackHandler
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
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.rememberAsyncImagePainter
import kotlinx.coroutines.flow.distinctUntilChanged
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.data.DataWidget
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyStateBtnData
import kz.zalvafen.core.ui.compose.widget.tabs.Tabs
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.R
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.ClientStatusTab
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Slot
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.SubscriptionInfo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

/**
 * The conditions tab is the first page of the pager; every other page shows the participants.
 */
private const val CONDITIONS_PAGE_INDEX = 0

/**
 * Number of placeholder rows drawn while the first load is running.
 */
private const val SHIMMER_SUBSCRIPTION_COUNT = 2

/**
 * Height of the banner at the top of the page, under the transparent toolbar.
 */
private val BANNER_HEIGHT = 140.dp

/**
 * Stateless screen: it renders state and reports every user input through onAction. The snackbar
 * host is remembered here by default; the fragment passes its own so that effects can show
 * messages on it.
 */
@Composable
fun SharingDonorDetailsScreen(
    state: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit,
    operatorType: OperatorType,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // System back takes the same path as the toolbar back arrow.
    BackHandler { onAction(SharingDonorDetailsAction.OnBackPressed) }

    // navigationBarsPadding sits on this outermost box, so the whole screen, snackbars included,
    // stays above the system navigation bar; the status bar inset is handled by the toolbar.
    SnackbarBox(
        snackbarHostState = snackbarHostState,
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .testTagAsId("SharingDonorDetailsScreenSnackbarBox"),
        content = {
            LCEStateWidget(
                state = state.lceState,
                loadingContent = ComposableSingletonsSharingDonorDetailsScreenKt.loadingContent,
                onButtonClick = { onAction(SharingDonorDetailsAction.OnReloadPage) },
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppThemeV3.color.backgroundBaseDefault),
            ) {
                // This is only reached in the content state of LCEStateWidget. Its error button
                // sends OnReloadPage, which is separate from the OnRefreshPage that
                // pull-to-refresh sends further down.
                Column(modifier = Modifier.fillMaxSize()) {
                    // The banner and toolbar are drawn above both branches below, so they also
                    // stay on the change-tariff page.
                    SharingDonorTopBar(
                        title = state.caption,
                        banner = state.banner,
                        operatorType = operatorType,
                        onAction = onAction,
                    )
                    // A client whose tariff allows no sharing gets the change-tariff page instead
                    // of the donor tabs.
                    if (state.isInappropriateTariff) {
                        ChangeTariffContent(state = state, onAction = onAction)
                    } else {
                        SharingDonorPageContent(state = state, onAction = onAction)
                    }
                }
            }
        },
    )
}

/**
 * Box children are drawn in order, so the toolbar, placed after the image, paints on top of it.
 * The banner string is handed to Coil as the image model, and title may be null.
 */
@Composable
private fun SharingDonorTopBar(
    title: String?,
    banner: String,
    operatorType: OperatorType,
    onAction: (SharingDonorDetailsAction) -> Unit,
) {
    // The toolbar has a transparent container and is drawn over the banner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(BANNER_HEIGHT)
    ) {
        // Crop scales the banner to cover the full width and BANNER_HEIGHT, cutting off whatever
        // overflows instead of leaving gaps.
        Image(
            painter = rememberAsyncImagePainter(model = banner),
            contentDescription = null,
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenBanner")
                .fillMaxSize(),
            contentScale = ContentScale.Crop,
        )
        // statusBarsPadding is applied to the toolbar and not to the box, so the banner reaches
        // under the status bar while the toolbar's title and icons sit below it.
        ToolbarWidget(
            title = title,
            onBackClick = { onAction(SharingDonorDetailsAction.OnBackPressed) },
            actions = {
                IconWidget(
                    painter = painterResource(R.drawable.ic_fwaa_info),
                    background = IconBackground.NoBackground(
                        size = NoBackgroundIconSize.Small,
                    ),
                    modifier = Modifier
                        .testTagAsId("SharingDonorDetailsScreenInfoIconButton")
                        .size(size = LocalAppThemeV3.sizing.brandSize600),
                    colorFilter = ColorFilter.tint(
                        color = when (operatorType) {
                            // The info icon's tint follows the operator: white for Tele2, the
                            // theme's default icon color otherwise. Its tap sends isInfoUrlClick =
                            // false, which sets it apart from a link tap in the conditions
                            // subtitle, which sends true.
                            OperatorType.Tele2 -> Color.White
                            else -> LocalAppThemeV3.color.iconBaseDefault
                        },
                    ),
                    onClick = { onAction(SharingDonorDetailsAction.OnInfoClicked(isInfoUrlClick = false)) },
                )
            },
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenToolbarWidget")
                .statusBarsPadding(),
            elevation = 0.dp,
            backgroundColor = Color.Transparent,
            contentColor = when (operatorType) {
                // The same operator rule as the info icon, so the title and back arrow take its
                // color.
                OperatorType.Tele2 -> Color.White
                else -> LocalAppThemeV3.color.iconBaseDefault
            },
        )
    }
}

/**
 * Placeholder rows drawn while the page loads.
 */
@Composable
internal fun SharingDonorLoadingContent(modifier: Modifier = Modifier) {
    // The modifier argument applies only to this outer column; the inner placeholders size
    // themselves from theme tokens and fixed dp values.
    Column(
        modifier = modifier.padding(all = LocalAppThemeV3.spacing.brandSpace400),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
    ) {
        // A placeholder of the same BANNER_HEIGHT as the loaded banner. It is clipped to rounded
        // corners before the shimmer is drawn, so the effect stays inside them.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(BANNER_HEIGHT)
                .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                .shimmerEffect()
        )
        // Two rows, each an icon-sized square beside a text-sized bar.
        repeat(SHIMMER_SUBSCRIPTION_COUNT) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400),
            ) {
                Spacer(
                    modifier = Modifier
                        .size(LocalAppThemeV3.sizing.brandSize600)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                        .shimmerEffect()
                )
                // A fixed 222 by 22 dp bar standing in for a line of text, whatever the screen
                // width.
                Spacer(
                    modifier = Modifier
                        .size(width = 222.dp, height = 22.dp)
                        .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusButton))
                        .shimmerEffect()
                )
            }
        }
    }
}

/**
 * Builds the tab row, the pull-to-refresh pager and, for each page, the list with its share
 * button. The pager has exactly as many pages as state.tabs has entries.
 */
@Composable
private fun SharingDonorPageContent(
    state: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit,
) {
    // pageCount is a lambda that the pager reads, so a change in state.tabs changes the page count
    // without recreating the pager state.
    val pagerState = rememberPagerState(pageCount = { state.tabs.size })
    // state.tabs holds names, and indexOf gives -1 when selectedTabName is not among them;
    // coerceAtLeast turns that into page 0. Example: tabs ["A", "B"] with selected "C" gives -1,
    // then 0, so the conditions tab shows as selected.
    val selectedIndex = state.tabs.indexOf(state.selectedTabName).coerceAtLeast(CONDITIONS_PAGE_INDEX)

    // A tab tap only reports the choice, with isClicked = true and isConditionsPage true for index
    // 0. The pager moves only after selectedTabName changes in the state and the effect below
    // runs.
    Tabs(
        tabs = state.tabs,
        selectedIndex = selectedIndex,
        onTabSelected = { index, name ->
            onAction(
                SharingDonorDetailsAction.OnSelectedTab(
                    selectedTabName = name,
                    isConditionsPage = index == CONDITIONS_PAGE_INDEX,
                    isClicked = true,
                )
            )
        },
        modifier = Modifier.testTagAsId("SharingDonorDetailsScreenTabs"),
    )

    // The selected tab drives the pager, and a swipe reports the new page back as a selection.
    LaunchedEffect(state.selectedTabName) {
        // This effect re-runs only when selectedTabName changes, not when the tabs change alone.
        // The bound check skips scrolling when tabs is empty, since selectedIndex is then 0 but no
        // page 0 exists.
        if (selectedIndex < state.tabs.size) pagerState.animateScrollToPage(selectedIndex)
    }
    // Restarts when the pager state or the tab list changes, building a new collector with the
    // state of that moment. settledPage changes once a swipe or animation ends, so scrolls started
    // by the effect above are emitted here too. distinctUntilChanged drops a repeat of the same
    // page.
    LaunchedEffect(pagerState, state.tabs) {
        snapshotFlow { pagerState.settledPage }
            .distinctUntilChanged()
            .collect(SharingDonorTabCollector(onAction = onAction, uiState = state))
    }

    // Pull-to-refresh covers every page; its spinner follows state.refreshing, and a pull sends
    // OnRefreshPage.
    PullRefreshBox(
        isRefreshing = state.refreshing,
        onRefresh = { onAction(SharingDonorDetailsAction.OnRefreshPage) },
        modifier = Modifier.fillMaxSize(),
    ) {
        // Each page is built as its own list with its own share button, and its index picks the
        // content: 0 is conditions, anything else is participants.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenHorizontalPager")
                .fillMaxSize(),
        ) { pageIndex ->
            val isConditionsPage = pageIndex == CONDITIONS_PAGE_INDEX
            ListWithShareButton(
                state = state,
                isConditionsPage = isConditionsPage,
                onAction = onAction,
            ) {
                // Every participants page gets the same state. The page index only chooses
                // conditions or participants, not which participants are listed.
                if (isConditionsPage) {
                    conditionsTabItems(state = state, onAction = onAction)
                } else {
                    participantsTabItems(state = state, onAction = onAction)
                }
            }
        }
    }
}

/**
 * The list fills the space above the share button, which rests on the bottom of the page.
 */
@Composable
private fun ListWithShareButton(
    state: SharingDonorDetailsUiState,
    isConditionsPage: Boolean,
    onAction: (SharingDonorDetailsAction) -> Unit,
    content: LazyListScope.() -> Unit,
) {
    // The list's constraint refers to the button's reference, which is why both references are
    // created together here.
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        val (list, button) = createRefs()
        LazyColumn(
            modifier = Modifier
                .testTagAsId("SharingDonorDetailsScreenLazyColumn")
                .constrainAs(list, FillToReferenceConstraint(button)),
            content = content,
        )
        // The box is placed even when there is no share button; it is then empty, and the list's
        // constraint still points at it.
        Box(modifier = Modifier.constrainAs(button, ParentEdgesConstraint)) {
            // Shown only when state.shareButton is set, using its title and type, and enabled by
            // isShareButtonEnable. On the conditions page, the tap sends
            // OnShareButtonClick(isConditionsPage = true) directly.
            state.shareButton?.let { shareButton ->
                MainButton(
                    text = shareButton.title,
                    onClick = if (isConditionsPage) {
                        { onAction(SharingDonorDetailsAction.OnShareButtonClick(isConditionsPage = true)) }
                    } else {
                        // Participants pages route the tap through ShareButtonClickHandler, the
                        // same handler the empty-state button uses.
                        ShareButtonClickHandler(onAction)
                    },
                    modifier = Modifier
                        .testTagAsId("SharingDonorDetailsScreenShareButton")
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace300,
                        ),
                    type = shareButton.type,
                    enabled = state.isShareButtonEnable,
                )
            }
        }
    }
}

/**
 * Adds the conditions-page items in a fixed order: an optional title, an optional HTML subtitle,
 * then one item per subscription info. A null title or subtitle adds no item.
 */
private fun LazyListScope.conditionsTabItems(
    state: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit,
) {
    state.additionalInfoTitle?.let { title ->
        item {
            Text(
                text = title,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenAdditionalInfoTitle")
                    .fillMaxWidth()
                    .padding(
                        top = LocalAppThemeV3.spacing.brandSpace300,
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                    ),
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.bodyAccentLarge,
            )
        }
    }
    state.additionalInfoSubtitle?.let { subtitle ->
        item {
            // Any link in this subtitle sends OnInfoClicked(isInfoUrlClick = true). The clicked
            // URL is not passed on, unlike in the invitation description below.
            HtmlText(
                text = subtitle,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenAdditionalInfoSubtitle")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseTertiary,
                onLinkClick = { onAction(SharingDonorDetailsAction.OnInfoClicked(isInfoUrlClick = true)) },
            )
        }
    }
    // A subscription with entries of its own is a titled block; one without is a single row.
    items(state.subscriptionInfoList) { info ->
        if (info.items.isEmpty()) {
            // The info's code is not used here; only SubscriptionBlock uses it, in its test tag.
            SubscriptionItem(subtitle = info.subtitle, title = info.title, icon = info.icon)
        } else {
            SubscriptionBlock(info = info)
        }
    }
}

/**
 * Adds the participants-page items: either the empty state or the builder's participant and device
 * rows. An optional invitation description and debt text follow either branch.
 */
private fun LazyListScope.participantsTabItems(
    state: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit,
) {
    // The empty state needs both a single-device donor and no participants; a multi-device donor
    // always goes to the builder, even with an empty list. Example: isMultiDevice false with 0
    // participants gives the empty state, while true with 0 participants gives the builder.
    if (!state.isMultiDevice && state.participants.isEmpty()) {
        item {
            EmptyState(
                title = state.notInvitesTitle,
                subtitle = state.notInvitesDescription,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenParticipantsEmpty")
                    .fillMaxWidth()
                    .padding(vertical = LocalAppThemeV3.spacing.brandSpace400),
                buttonData = state.shareButton?.let {
                    // The empty state offers a button only when a share button exists, reusing its
                    // title and click handler.
                    EmptyStateBtnData(text = it.title, onClick = ShareButtonClickHandler(onAction))
                },
            )
        }
    } else {
        // The builder is created on each call and invoked on this LazyListScope to add its items.
        // An empty slotTitle is passed as null.
        ParticipantAndDeviceListBuilder(
            multiDeviceDonorType = state.isMultiDevice,
            sections = state.sections,
            items = state.participants,
            slotsInfo = state.slotTitle.ifEmpty { null },
            onAction = onAction,
        ).invoke(this)
    }
    // An empty description adds no item. Links here pass the clicked URL to OnLinkClicked.
    if (state.invitationDescription.isNotEmpty()) {
        item {
            HtmlText(
                text = state.invitationDescription,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenInvitationDescription")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace300,
                    ),
                color = LocalAppThemeV3.color.textBaseTertiary,
                onLinkClick = { onAction(SharingDonorDetailsAction.OnLinkClicked(it)) },
            )
        }
    }
    // The debt text uses plain Text, so unlike the descriptions above, any markup in it is shown
    // as written.
    state.debtDescription?.let { debt ->
        item {
            Text(
                text = debt,
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenDebtDescription")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                color = LocalAppThemeV3.color.textBaseTertiary,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )
        }
    }
}

/**
 * The page for a client whose tariff allows no sharing: texts, the list of what the right tariffs
 * give, and buttons that open the change-tariff screen.
 */
@Composable
private fun ChangeTariffContent(
    state: SharingDonorDetailsUiState,
    onAction: (SharingDonorDetailsAction) -> Unit,
) {
    // The change-tariff list has no pager and no share button: titles come first, then paragraphs,
    // then status tabs, then buttons.
    LazyColumn(
        modifier = Modifier
            .testTagAsId("SharingDonorDetailsScreenChangeTariff")
            .fillMaxSize()
    ) {
        // listOfNotNull drops missing texts, and both titles come before both paragraphs. Example:
        // with title and paragraphAdd set and titleAdd and paragraph null, this loop adds one
        // item, title, and the next loop adds paragraphAdd.
        listOfNotNull(state.title, state.titleAdd).forEach { title ->
            item {
                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            top = LocalAppThemeV3.spacing.brandSpace300,
                            start = LocalAppThemeV3.spacing.brandSpace400,
                            end = LocalAppThemeV3.spacing.brandSpace400,
                        ),
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                )
            }
        }
        // Paragraphs are HTML, and their links send the clicked URL through OnLinkClicked.
        listOfNotNull(state.paragraph, state.paragraphAdd).forEach { paragraph ->
            item {
                HtmlText(
                    text = paragraph,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = LocalAppThemeV3.spacing.brandSpace400,
                            vertical = LocalAppThemeV3.spacing.brandSpace200,
                        ),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    onLinkClick = { onAction(SharingDonorDetailsAction.OnLinkClicked(it)) },
                )
            }
        }
        // One data row per client status tab, with the tab's image at the start.
        items(state.clientStatusTabs) { tab ->
            ChangeTariffItem(item = tab)
        }
        // Every button sends the same OnChangeTariffButtonClick. Only its title comes from the
        // button data, so the buttons differ in text but not in action.
        items(state.buttons) { button ->
            MainButton(
                text = button.title,
                onClick = { onAction(SharingDonorDetailsAction.OnChangeTariffButtonClick) },
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenChangeTariffButton")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = LocalAppThemeV3.spacing.brandSpace200,
                    ),
            )
        }
    }
}

/**
 * The tab's image is loaded with Coil and cropped into the start slot; the tab's code is not
 * shown.
 */
@Composable
private fun ChangeTariffItem(item: ClientStatusTab) {
    DataWidget(
        item = DataContentItem(title = item.title, description = item.description),
        modifier = Modifier.testTagAsId("SharingDonorDetailsScreenChangeTariffIcon"),
        startContent = {
            this.Image(
                painter = rememberAsyncImagePainter(model = item.image),
                contentScale = ContentScale.Crop,
            )
        },
    )
}

/**
 * A titled block of rows. The code in the title's test tag keeps the tags apart when several
 * blocks are on one page.
 */
@Composable
private fun SubscriptionBlock(info: SubscriptionInfo) {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = info.title,
            modifier = Modifier
                .testTagAsId("SubscriptionInfoTitle${info.code}")
                .fillMaxWidth()
                .padding(
                    start = LocalAppThemeV3.sizing.brandSize400,
                    end = LocalAppThemeV3.sizing.brandSize400,
                    top = LocalAppThemeV3.sizing.brandSize300,
                ),
            style = LocalAppThemeV3.typography.bodyAccentLarge,
            color = LocalAppThemeV3.color.textBaseDefault,
        )
        // Each entry becomes a SubscriptionItem, and the entry codes are not used.
        info.items.forEach { element ->
            SubscriptionItem(subtitle = element.subtitle, title = element.title, icon = element.icon)
        }
    }
}

/**
 * A null icon leaves the start slot empty instead of drawing a default.
 */
@Composable
internal fun SubscriptionItem(subtitle: String?, title: String, icon: String?) {
    DataWidget(
        item = DataContentItem(title = title, subTitle = subtitle),
        modifier = Modifier.testTagAsId("SharingDonorDetailsScreenSubscriptionItem"),
        startContent = {
            icon?.let { Icon(painter = rememberAsyncImagePainter(model = it)) }
        },
    )
}

/**
 * The whole row is clickable and sends the full ParticipantDvo. An empty name is passed as null to
 * drop the subtitle, and an empty icon URL falls back to the bundled user icon.
 */
@Composable
internal fun ParticipantItem(
    data: ParticipantDvo,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    DataWidget(
        item = DataContentItem(
            title = data.title,
            subTitle = data.name.ifEmpty { null },
            description = data.familyProtectionStatus,
        ),
        modifier = modifier.clickable { onAction(SharingDonorDetailsAction.OnParticipantButtonClick(data)) },
        startContent = {
            Icon(
                painter = if (data.icon.isEmpty()) {
                    painterResource(R.drawable.ic_fwaa_user_16)
                } else {
                    rememberAsyncImagePainter(model = data.icon)
                }
            )
        },
    )
}

/**
 * The add row of a section without participants: tapping it opens the add-number screen for the
 * section's device type.
 */
@Composable
internal fun ParticipantOrDeviceEmptyItem(
    section: SectionDvo,
    onAction: (SharingDonorDetailsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Empty subtitle and action strings are passed as null rather than as empty text, and an empty
    // icon falls back to the bundled add icon. The tap carries the whole SectionDvo.
    DataWidget(
        item = DataContentItem(
            title = section.title,
            subTitle = section.subtitle.ifEmpty { null },
            value = section.action.ifEmpty { null },
        ),
        modifier = modifier.clickable {
            onAction(SharingDonorDetailsAction.OnParticipantOrDeviceAddButtonClick(section))
        },
        startContent = {
            Icon(
                painter = if (section.icon.isEmpty()) {
                    painterResource(R.drawable.ic_fwaa_add_16)
                } else {
                    rememberAsyncImagePainter(model = section.icon)
                }
            )
        },
    )
}

/**
 * Delegates to SectionTitleItem: with makes that object the receiver, so its Content extension
 * runs on this LazyItemScope. The three wrappers below follow the same pattern.
 */
@Composable
internal fun LazyItemScope.SectionHeader(dvo: SectionDvo) = with(SectionTitleItem(dvo)) { Content() }

/**
 * The same delegation, passing onAction through to EmptyParticipantItem.
 */
@Composable
internal fun LazyItemScope.EmptyParticipantsMessage(
    dvo: SectionDvo,
    onAction: (SharingDonorDetailsAction) -> Unit,
) = with(EmptyParticipantItem(dvo, onAction)) { Content() }

/**
 * The same delegation, handing both the slot and its section to SlotInfoItem.
 */
@Composable
internal fun LazyItemScope.SlotInfo(slot: Slot, dvo: SectionDvo) = with(SlotInfoItem(slot, dvo)) { Content() }

/**
 * The same delegation for a single text value.
 */
@Composable
internal fun LazyItemScope.SlotsInfoText(text: String) = with(SlotsInfoTextItem(text)) { Content() }
