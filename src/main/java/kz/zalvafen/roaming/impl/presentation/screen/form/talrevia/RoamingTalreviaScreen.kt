/*
 * Renders the roaming screen from a RoamingTalreviaScreenUiState and reports every user gesture
 * back as a RoamingTalreviaScreenAction through onAction, keeping no screen data of its own beyond
 * scroll positions and image painters. RoamingScreen chooses between an error status widget and
 * pull-to-refresh content, and the content stacks a current-country block above a main-info block.
 * Each of those two blocks switches between a shimmer skeleton and real content by its own
 * loadingStateVisible flag. The main info then shows the destination-country card and the roaming
 * switch, plus how-it-works, services and standard-tariff sections that appear only when the
 * matching state flags are set.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.talrevia

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.roaming.impl.R
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import kz.zalvafen.core.ui.extension.shimmerEffect
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.foundation.horizontalScroll
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import coil.compose.rememberAsyncImagePainter
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingServices
import kz.zalvafen.roaming.impl.domain.model.user.roaming.RoamingComparison
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

// Roaming screen: top bar, error status or pull-to-refresh content with the current country and main info.
@Composable
fun RoamingScreen(
    uiState: RoamingTalreviaScreenUiState,
    onAction: (RoamingTalreviaScreenAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Registered with enabled = false, so system back presses are not intercepted here and do not
    // dispatch OnBackPressed; within this screen only the toolbar back arrow sends that action.
    BackHandler(enabled = false) {
        onAction(RoamingTalreviaScreenAction.OnBackPressed)
    }

    // The scaffold state wraps the given snackbarHostState, so a caller that passes its own host
    // state can show snackbars on this screen; the default remembers a private one that survives
    // recomposition.
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = if (uiState.status == null) {
                    // The "roaming" title appears only when there is no status; while a status is
                    // set the toolbar keeps its back arrow but shows an empty title.
                    stringResource(R.string.roaming)
                } else {
                    String.empty
                },
                modifier = Modifier.testTagAsId("RoamingScreenTopBar"),
                onBackClick = {
                    onAction(RoamingTalreviaScreenAction.OnBackPressed)
                },
                elevation = 0.dp
            )
        },
        backgroundColor = LocalAppTheme.colors.colorFillLight
    ) {
        // Padding by the scaffold's content padding keeps the body below the toolbar instead of
        // drawing under it.
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Copied into a local val so the null check below smart-casts it for
            // StatusStateWidget.
            val status = uiState.status
            // The status widget wins only when not refreshing, so a pull-to-refresh started from
            // the content keeps showing the refresh box and its indicator even if the state still
            // carries a status; with refreshing true and a status set, the content branch is
            // drawn.
            if (!uiState.refreshing && status != null) {
                // The status widget's button sends OnRefreshPageAfterError, a different action
                // from the pull gesture's OnRefreshPage, so the handler can tell a retry after an
                // error from an ordinary refresh.
                StatusStateWidget(
                    state = status,
                    onButtonClick = { onAction(RoamingTalreviaScreenAction.OnRefreshPageAfterError) }
                )
            } else {
                PullRefreshBox(
                    isRefreshing = uiState.refreshing,
                    onRefresh = { onAction(RoamingTalreviaScreenAction.OnRefreshPage) },
                    modifier = Modifier
                        .testTagAsId("RoamingScreenPullRefreshBox")
                        .fillMaxSize()
                ) {
                    // One scrolling column holds both blocks, so the current-country card and the
                    // main info scroll together as a single page inside the refresh box.
                    Column(
                        modifier = Modifier
                            .fillMaxSize()
                            .verticalScroll(rememberScrollState()),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // userInRoamingNow is passed as hasInternet, and countryNow from mainInfo
                        // becomes the card's header text. With userInRoamingNow true and loading
                        // finished, this widget draws nothing and the main info starts at the top.
                        CurrentCountryWidget(
                            modifier = Modifier.testTagAsId("RoamingScreenCurrentCountryWidget"),
                            hasInternet = uiState.userInRoamingNow,
                            countryChangedTo = uiState.mainInfo.countryNow,
                            ui = uiState.currentCountry
                        )
                        // The whole state and the action callback are handed down, because the
                        // main info needs the destination country and the visibility flags as well
                        // as mainInfo.
                        RoamingMainInfoBlock(
                            modifier = Modifier.testTagAsId("RoamingScreenMainInfoBlock"),
                            state = uiState,
                            function = onAction
                        )
                    }
                }
            }
        }
    }
}

private const val MAX_FRACTION_80 = 0.8F

private const val MAX_FRACTION_90 = 0.9F

private const val SERVICES_COUNT_ON_SCREEN = 2

// Compose pieces for the current-country block and the main info block,
// including their loading placeholders.
@Composable
private fun CurrentCountryWidget(
    hasInternet: Boolean,
    countryChangedTo: String,
    ui: RoamingTalreviaScreenUiState.CountryUi,
    modifier: Modifier = Modifier
) {
    // The loading skeleton is shown whatever hasInternet is, so during loading the block keeps its
    // height even when the loaded card would be hidden.
    if (ui.loadingStateVisible) {
        CurrentCountryLoadingStateContent(
            modifier = modifier
                .testTagAsId("RoamingScreenCurrentCountryLoadingStateContent")
                .padding(LocalAppTheme.spacing.marginL)
        )
    } else {
        // The location widget is shown only when the flag is off
        if (!hasInternet) {
            // No onClick is passed here, so this card gets no arrow icon and a tap on it
            // dispatches nothing, unlike the destination card in MainInfoContent.
            CountryLocationWidget(
                ui = ui,
                modifier = modifier
                    .testTagAsId("RoamingScreenCurrentCountryLocationWidget_${ui.code}")
                    .padding(LocalAppTheme.spacing.marginL),
                header = countryChangedTo,
            )
        }
    }
}

/**
 * A single 68dp shimmer bar with 8dp rounded corners stands in for the current-country card while
 * it loads.
 */
@Composable
private fun CurrentCountryLoadingStateContent(modifier: Modifier = Modifier) {
    Spacer(
        modifier = modifier
            .height(68.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .shimmerEffect()
    )
}

@Composable
private fun RoamingMainInfoBlock(
    state: RoamingTalreviaScreenUiState,
    modifier: Modifier = Modifier,
    function: (RoamingTalreviaScreenAction) -> Unit
) {
    // Only mainInfo.loadingStateVisible picks the branch; the visibility flags for how-it-works,
    // services and comparisons are read only once loading is over.
    if (state.mainInfo.loadingStateVisible) {
        // Horizontal marginL and bottom margin2XL padding give the skeleton side and bottom
        // insets; the real content below sets its own insets per child instead.
        MainInfoLoadingStateContent(
            modifier = modifier
                .testTagAsId("RoamingScreenMainInfoLoadingStateContent")
                .fillMaxSize()
                .padding(horizontal = LocalAppTheme.spacing.marginL)
                .padding(bottom = LocalAppTheme.spacing.margin2XL)
        )
    } else {
        // The show flags are taken from the top-level state rather than from mainInfo, so each
        // section's visibility is decided by the state and this function only reads the flags.
        MainInfoContent(
            modifier = modifier
                .testTagAsId("RoamingScreenMainInfoContent")
                .fillMaxSize(),
            info = state.mainInfo,
            ui = state.destinationCountry,
            showHowItWork = state.isToggleBlockTitleVisible,
            showServices = state.isServicesVisible,
            showComparisons = state.isStandardTariffVisible,
            onAction = function
        )
    }
}

@Composable
private fun MainInfoLoadingStateContent(modifier: Modifier = Modifier) {
    // The skeleton is a 68dp bar like the country placeholder, followed by three shimmer text
    // lines of sizeS height at fixed widths of 109dp, 245dp and 161dp, separated by theme margins.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(
            modifier = Modifier
                .height(68.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.margin2XL))
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(109.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(245.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
        Spacer(Modifier.height(LocalAppTheme.spacing.marginS))
        Spacer(
            modifier = Modifier
                .height(LocalAppTheme.sizing.sizeS)
                .width(161.dp)
                .clip(RoundedCornerShape(8.dp))
                .shimmerEffect()
        )
    }
}

// Main info section of the roaming screen: the country block, the toggle, and the
// optional how-it-works, services and tariff blocks.
@Composable
private fun MainInfoContent(
    info: RoamingTalreviaScreenUiState.MainInfo,
    ui: RoamingTalreviaScreenUiState.CountryUi,
    showHowItWork: Boolean,
    showServices: Boolean,
    showComparisons: Boolean,
    modifier: Modifier = Modifier,
    onAction: (RoamingTalreviaScreenAction) -> Unit,
) {
    // Sections stack in a fixed order: destination country, roaming switch, then optional
    // how-it-works, services and tariff. Spacing is added only after the sections that are drawn,
    // and a sizeM spacer always closes the column.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // This card gets an onClick, so it draws the arrow icon and a tap dispatches
        // OnDestinationCountryClicked; its header comes from comparedCountryBlockTitle.
        CountryLocationWidget(
            modifier = Modifier
                .testTagAsId("RoamingScreenDestinationCountryLocationWidget_${ui.code}")
                .padding(horizontal = LocalAppTheme.spacing.marginL)
                .padding(bottom = LocalAppTheme.spacing.marginL),
            ui = ui,
            header = info.comparedCountryBlockTitle,
            onClick = { onAction(RoamingTalreviaScreenAction.OnDestinationCountryClicked) },
        )

        // When toggle is null the switch shows unchecked with an empty message. The new checked
        // value from the Switch is dropped and OnToggleSwitched carries none, so the switch moves
        // only after the state's toggle.enabled changes.
        ToggleWidget(
            modifier = Modifier.testTagAsId("RoamingScreenToggleWidget"),
            checked = info.toggle?.enabled ?: false,
            title = stringResource(R.string.roaming),
            message = info.toggle?.description.orEmpty(),
            onCheckedChange = { onAction(RoamingTalreviaScreenAction.OnToggleSwitched) },
        )

        Spacer(Modifier.height(LocalAppTheme.spacing.marginM))

        if (showHowItWork) {
            // The tap sends OnServiceDetailClicked with the toggle's serviceId; if toggle,
            // actionArgs or serviceId is null, an empty string is sent instead.
            HowItWorkWidget(
                modifier = Modifier.testTagAsId("RoamingScreenHowItWorkWidget"),
                text = info.toggleBlockTitle,
                onClick = { onAction(RoamingTalreviaScreenAction.OnServiceDetailClicked(info.toggle?.actionArgs?.serviceId.orEmpty())) }
            )

            Spacer(Modifier.height(LocalAppTheme.spacing.marginL))
        }

        if (showServices) {
            // Each service card reports its own serviceId through OnServiceDetailClicked, the same
            // action the how-it-works link uses.
            ServicesListWidget(
                modifier = Modifier.testTagAsId("RoamingScreenServicesListWidget"),
                title = info.servicesBlockTitle,
                serviceList = info.services,
                onServiceClick = {
                    onAction(RoamingTalreviaScreenAction.OnServiceDetailClicked(it))
                }
            )
        }

        if (showComparisons) {
            StandardTariffWidget(
                modifier = Modifier.testTagAsId("RoamingScreenStandardTariffWidget"),
                title = info.comparisonsBlockTitle,
                items = info.comparisons,
            )
        }

        Spacer(Modifier.height(LocalAppTheme.sizing.sizeM))
    }
}

// Country location widget: draws the country icon, its title and name, and an optional open-page arrow.
@Composable
private fun CountryLocationWidget(
    ui: RoamingTalreviaScreenUiState.CountryUi,
    modifier: Modifier = Modifier,
    header: String? = null,
    onClick: (() -> Unit)? = null,
) {

    // Caller padding comes before clickable, so the touch and ripple area excludes that outer
    // margin. The background and inner padding come after it, so the whole rounded card reacts to
    // taps. The row is clickable even when onClick is null; the tap then does nothing.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .clickable(onClick = { onClick?.invoke() })
            .fillMaxWidth()
            .background(
                color = LocalAppTheme.colors.colorFill,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM
            )
    ) {
        // The icon column is only as wide as the sizeM circular image plus margin2XS padding; the
        // text column takes its width from what is left.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .padding(LocalAppTheme.spacing.margin2XS),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // country icon, globe as placeholder, error and fallback
            Image(
                contentScale = ContentScale.Crop,
                alignment = Alignment.Center,
                painter = coil.compose.rememberAsyncImagePainter(
                    model = coil.request.ImageRequest.Builder(LocalContext.current).data(ui.iconUri)
                        .placeholder(R.drawable.ic_roaming_globus)
                        .error(R.drawable.ic_roaming_globus).fallback(R.drawable.ic_roaming_globus)
                        .build()
                ),
                modifier = Modifier.Companion
                    .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Image")
                    .size(LocalAppTheme.sizing.sizeM).clip(CircleShape),
                contentDescription = "CountryLocationWidget"
            )
        }

        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginS))

        // In a Row, unweighted children are measured against the width still free, so 0.8f gives
        // the text 80% of the space after the icon and spacer. For example, with 200dp left, the
        // text gets 160dp and the remainder goes to the spacer and arrow column.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .fillMaxWidth(0.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            // The header line is always laid out even when header is null, which renders an empty
            // string in its place.
            Text(
                modifier = Modifier
                    .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Title")
                    .fillMaxWidth(),
                text = header.orEmpty(),
                color = LocalAppTheme.colors.colorTextSecondary,
                style = LocalAppTheme.typographies.xSmallRegular
            )
            // The name line and the marginM gap above it appear only for a non-blank name, so a
            // card without a name shows just the header beside the icon.
            if (ui.name.isNullOrBlank().not()) {
                Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginM))
                Text(
                    modifier = Modifier
                        .testTagAsId("RoamingScreenCountryLocationWidget_${ui.code}_Name")
                        .fillMaxWidth(),
                    text = ui.name.orEmpty(),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.mediumMedium,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }

        Spacer(modifier = Modifier.width(LocalAppTheme.spacing.marginL))

        if (onClick != null) {

            // fillMaxSize takes all the width left in the row, and End alignment pushes the arrow
            // to the right edge of the card.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.End,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_roaming_arrow_down),
                    contentDescription = "open countries page"
                )
            }
        }

    }
}

@Composable
private fun ToggleWidget(
    modifier: Modifier = Modifier,
    checked: Boolean = true,
    title: String = String.empty,
    message: String = String.empty,
    onCheckedChange: (Boolean) -> Unit = {}
) {

    // SpaceBetween keeps the text column at the left and the switch at the right edge of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingM,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The text column is capped at 90% of the row width so long messages wrap before reaching
        // the switch column.
        Column(
            modifier = Modifier.fillMaxWidth(fraction = 0.9f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            if (title.isNotEmpty()) {
                Text(
                    text = title,
                    modifier = Modifier.testTagAsId("RoamingScreenToggleTitle"),
                    color = LocalAppTheme.colors.colorText,
                    style = LocalAppTheme.typographies.mediumRegular,
                )
            }
            // This margin2XS gap is drawn even when title or message is empty, so an empty message
            // still leaves a small gap under the title.
            Spacer(modifier = Modifier.height(height = LocalAppTheme.spacing.margin2XS))
            if (message.isNotEmpty()) {
                Text(
                    text = message,
                    modifier = Modifier.testTagAsId("RoamingScreenToggleMessage"),
                    color = LocalAppTheme.colors.colorTextTertiary,
                    style = LocalAppTheme.typographies.smallRegular,
                )
            }
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End,
        ) {
            // The switch is fully controlled by checked; its look comes from theme colours, with
            // colorBorderPositive and green2 for the on state.
            Switch(
                checked = checked,
                onCheckedChange = { onCheckedChange(it) },
                modifier = Modifier.testTagAsId("RoamingScreenToggleSwitch"),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = LocalAppTheme.colors.colorBorderPositive,
                    checkedTrackColor = LocalAppTheme.colors.green2,
                    uncheckedThumbColor = LocalAppTheme.colors.colorFillLight,
                    uncheckedTrackColor = LocalAppTheme.colors.colorIconDisabled,
                ),
            )
        }
    }
}

// A clickable row with a link text on the left and an arrow icon on the right
// when the text is present.
@Composable
private fun HowItWorkWidget(
    modifier: Modifier = Modifier,
    text: String = String.empty,
    onClick: () -> Unit = {}
) {
    // The whole padded row is the tap target, so tapping beside the text also fires onClick, even
    // when text is empty and no arrow is drawn.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(
                horizontal = LocalAppTheme.spacing.paddingL,
                vertical = LocalAppTheme.spacing.paddingS
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = text,
                style = LocalAppTheme.typographies.smallMedium,
                color = LocalAppTheme.colors.colorTextLink
            )
        }
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.End
        ) {
            // The arrow is tied to non-empty text, so an empty link text leaves a tappable row
            // with nothing visible in it.
            if (text.isNotEmpty()) {
                Icon(
                    painter = painterResource(R.drawable.ic_roaming_arrow_right),
                    contentDescription = "open webview",
                    tint = LocalAppTheme.colors.colorTextLink
                )
            }
        }
    }
}

@Composable
private fun ServicesListWidget(
    modifier: Modifier = Modifier,
    title : String = String.empty,
    serviceList: ImmutableList<RoamingServices> = ImmutableList(),
    onServiceClick: (String)-> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .padding(top = LocalAppTheme.spacing.paddingS),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagAsId("RoamingScreenServicesTitle"),
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.mediumMedium
            )
        }
        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginXS))
        // Start padding without end padding lets cards scroll off the right edge, and
        // horizontalScroll lets the row grow wider than the screen for any number of services.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = LocalAppTheme.spacing.paddingL)
                .horizontalScroll(state = rememberScrollState()),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Calculate item width based on screen width
            val screenWidth = LocalConfiguration.current.screenWidthDp.dp
            // The width comes from the device screen width, not the parent's constraints, so cards
            // keep the same size whatever padding surrounds this widget.
            val totalSpacing = LocalAppTheme.spacing.margin2XL
            // Halving leaves room for two cards per screen width. For example, a 360dp screen with
            // a 32dp margin2XL gives (360 - 32) / 2 = 164dp per card; the marginS end padding sits
            // outside that width, so each card takes 164dp plus marginS of the row.
            val itemWidth = (screenWidth - totalSpacing) / 2

            // Cards are built with forEachIndexed, not a lazy row, so every service is composed at
            // once; the index feeds only the test tags.
            serviceList.forEachIndexed { index, item ->
                Column(
                    modifier = Modifier
                        .padding(end = LocalAppTheme.spacing.marginS)
                        .width(itemWidth)
                        .height(188.dp)
                        .clip(RoundedCornerShape(LocalAppTheme.borderRadius.borderRadiusM))
                        .background(LocalAppTheme.colors.colorFill)
                        .clickable { onServiceClick(item.serviceId) }
                        .padding(
                            horizontal = LocalAppTheme.spacing.paddingL,
                            vertical = LocalAppTheme.spacing.paddingXL
                        ),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The fixed 114dp height inside the fixed 188dp card keeps the link row at the
                    // same vertical spot on every card whatever the title length or resource
                    // count.
                    Column(
                        modifier = Modifier
                            .height(114.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier
                                .testTagAsId("RoamingScreenServicesItem_$index")
                                .fillMaxWidth(),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {
                            // Two lines with Clip overflow cut a long title off without an
                            // ellipsis; the size, weight and line height override the V3
                            // titleBrandSmall style.
                            Text(
                                text = item.title,
                                modifier = Modifier.testTagAsId("RoamingScreenServicesItemTitle"),
                                color = LocalAppTheme.colors.colorText,
                                overflow = TextOverflow.Clip,
                                maxLines = 2,
                                style = LocalAppThemeV3.typography.titleBrandSmall.copy(
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.W500,
                                    lineHeight = 20.sp
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginS))
                        // This index shadows the card index, so resource test tags count from 0
                        // inside each card and repeat across cards. weight(1f) splits the height
                        // left in the 114dp column evenly: with two resources, each row gets half
                        // of what remains after the title and spacer.
                        item.resources.forEachIndexed { index, resource ->
                            Row(
                                modifier = Modifier
                                    .testTagAsId("RoamingScreenServicesItemResource_$index")
                                    .fillMaxWidth()
                                    .weight(1f),
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.Top
                            ) {
                                // The icon is loaded from resource.icon with no placeholder,
                                // unlike the country image, so nothing is drawn in its sizeS slot
                                // until the load succeeds.
                                Image(
                                    painter = rememberAsyncImagePainter(model = resource.icon),
                                    contentDescription = "current country",
                                    modifier = Modifier
                                        .testTagAsId("RoamingScreenServicesItemResource_${index}_Image")
                                        .size(LocalAppTheme.sizing.sizeS)
                                        // Clip image to be shaped as a circle
                                        .padding(1.dp)
                                        .clip(CircleShape),
                                    alignment = Alignment.Center,
                                    contentScale = ContentScale.Crop
                                )
                                Spacer(modifier = Modifier.width(5.dp))
                                Text(
                                    text = resource.text,
                                    modifier = Modifier
                                        .testTagAsId("RoamingScreenServicesItemResource_${index}_Text"),
                                    color = LocalAppTheme.colors.colorText,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = LocalAppTheme.typographies.smallMedium
                                )
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(LocalAppTheme.spacing.marginXL))
                    // fillMaxSize fills the height left in the card below the 114dp block and
                    // spacer, and Bottom alignment puts the link text and arrow on the card's
                    // lower padding edge.
                    Row(
                        modifier = Modifier
                            .fillMaxSize(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.Bottom
                    ) {
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // linkText is limited to one line with an ellipsis so it cannot push
                            // the arrow out of the row.
                            Text(
                                text = item.linkText,
                                modifier = Modifier.testTagAsId("RoamingScreenServicesItemLinkText"),
                                color = LocalAppTheme.colors.colorTextLink,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = LocalAppTheme.typographies.xSmallMedium
                            )
                        }
                        Column(
                            modifier = Modifier,
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.End
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_roaming_arrow_right),
                                contentDescription = "open service",
                                tint = LocalAppTheme.colors.colorTextLink
                            )
                        }
                    }
                }
            }
        }
    }
}

// Standard tariff widget: a titled column of comparison rows, each with a title and a value.

//region Standard tariff

@Composable
private fun StandardTariffWidget(
    modifier: Modifier = Modifier,
    title: String = String.empty,
    items: ImmutableList<RoamingComparison> = ImmutableList<RoamingComparison>()
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The Spacer has no set height, so its padding alone gives it a paddingL-tall gap above
        // the title.
        Spacer(modifier = Modifier.padding(top = LocalAppTheme.spacing.paddingL))

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = LocalAppTheme.spacing.paddingL),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = title,
                modifier = Modifier.testTagAsId("RoamingScreenStandardTariffTitle"),
                color = LocalAppTheme.colors.colorTextTertiary,
                style = LocalAppTheme.typographies.mediumMedium
            )
        }
        Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeXS))

        // A sizeXS spacer follows every row, the last one included, so the block ends with the
        // same gap that separates its rows.
        items.forEachIndexed { index, item ->
            Row(
                modifier = Modifier
                    .testTagAsId("RoamingScreenStandardTariffItem_$index")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Weights 2:1 split the padded row into thirds. For example, 300dp of content
                // width gives the title column 200dp and the value column 100dp.
                Column(
                    modifier = Modifier.weight(2f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Titles stop at two lines with an ellipsis, while the value below has no line
                    // limit and wraps inside its third of the row.
                    Text(
                        text = item.title,
                        modifier = Modifier.testTagAsId("RoamingScreenStandardTariffItem_${index}_Title"),
                        color = LocalAppTheme.colors.colorTextTertiary,
                        style = LocalAppTheme.typographies.mediumRegular,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.End
                ) {
                    Text(
                        text = item.value,
                        modifier = Modifier.testTagAsId("RoamingScreenStandardTariffItem_${index}_Value"),
                        color = LocalAppTheme.colors.colorText,
                        style = LocalAppTheme.typographies.mediumMedium,
                    )
                }
            }

            Spacer(modifier = Modifier.height(LocalAppTheme.sizing.sizeXS))
        }
    }
}

//endregion

// Preview of the roaming screen inside the Talrevia theme.
@Composable
private fun RoamingScreenPreview() {
    // The preview wraps the screen in TalreviaAppTheme so the LocalAppTheme values read throughout
    // this screen resolve.
    TalreviaAppTheme {
        // A default-constructed state and a no-op action lambda are passed, so the preview shows
        // whatever the state's defaults select, and taps in it do nothing.
        RoamingScreen(
            RoamingTalreviaScreenUiState(),
            {},
            remember { SnackbarHostState() }
        )
    }
}
