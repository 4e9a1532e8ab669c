/*
 * Renders the subscription screen from an EcosystemSubUiState and reports every user interaction
 * upward as an EcosystemSubAction through a single onAction callback. EcosystemSubScreen passes
 * loading and error states to LCEStateWidget. For content, MainContent builds a Scaffold whose top
 * bar, bottom buttons and snackbar host depend on the pulling flag and the connection state. The
 * body then shows one of three things: a full-screen pulling indicator, a disconnected layout with
 * a banner and an overlaid toolbar, or a connected layout. Both list layouts go through
 * PullRefreshBox and EcosystemSubContentState, which appends one widget per section. The scroll
 * position of one shared list state decides when the toolbar turns opaque and which status bar
 * icon colour is requested.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Scaffold
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.StatusStateWidget
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.ecosystemsub.impl.R
import kz.zalvafen.ecosystemsub.impl.domain.model.Subscription
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo
import kz.zalvafen.ecosystemsub.impl.presentation.model.SectionDvo
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.ComparisonBlockWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.ConnectionStateWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.DetailsWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.DisconnectedFaqWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.DisconnectedServicesWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.FaqComponentWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.FeaturesWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.ImageBannerWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.InfoBlockWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.InformationBlockWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.ResourcesWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.main.widget.ServicesWidget
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.COLLAPSED_TOP_BAR_HEIGHT
import kz.zalvafen.ecosystemsub.impl.presentation.screens.service.info.EXPANDED_TOP_BAR_HEIGHT
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Entry point of the screen. The snackbar host state defaults to an instance remembered here, so a
 * caller that wants to show snackbars has to create the instance, pass it in and keep a reference
 * to it.
 */
@Composable
internal fun EcosystemSubScreen(
    uiState: EcosystemSubUiState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (EcosystemSubAction) -> Unit
) {
    // Status button clicks forward the button's action string, turning a null action into an empty
    // string, so OnStatusActionClicked always gets a non-null value.
    LCEStateWidget(
        state = uiState.lceState,
        onButtonClick = { onAction(EcosystemSubAction.OnStatusActionClicked(it.action ?: "")) },
        content = { MainContent(uiState, snackbarHostState, onAction) }
    )
}

@Composable
private fun MainContent(
    uiState: EcosystemSubUiState,
    snackbarHostState: SnackbarHostState,
    onAction: (EcosystemSubAction) -> Unit
) {
    // This list state is created here rather than inside the disconnected layout so that
    // showTopBar, which reads it, follows the same scroll position as the disconnected list. The
    // connected layout remembers its own state, so scrolling there does not change showTopBar.
    val listState = rememberLazyListState()
    val density = LocalDensity.current

    // The threshold in pixels is the height difference between the expanded and collapsed top bar.
    // For example, with heights of 120dp and 56dp at density 2.0, the threshold is 240 - 112 = 128
    // px.
    val scrollThreshold = with(density) {
        EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
    }

    // derivedStateOf limits recomposition to the moments when the boolean flips, not every
    // scrolled pixel. Once the first item has scrolled fully out of view (index > 0), the bar
    // stays shown whatever the offset, because the offset then refers to a later item.
    val showTopBar by remember {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > scrollThreshold ||
                    listState.firstVisibleItemIndex > 0
        }
    }

    // Keyed on the connection state so the derived value is rebuilt when that state changes. It is
    // true only for DISCONNECTED, so every other state, TARIFF_NOT_PAID included, gets the
    // connected layout.
    val isDisconnected by remember(uiState.subscription.connectionState) {
        derivedStateOf {
            uiState.subscription.connectionState == Subscription.ConnectionState.DISCONNECTED
        }
    }

    // Dark status bar icons are requested only once the top bar is shown over an opaque
    // background. Before that the icons are not dark, since they sit over the banner or the plain
    // top bar.
    StatusBarIconsColorEffect(darkIcons = showTopBar)

    // Navigation bar padding on the whole scaffold keeps the bottom buttons and the list above the
    // system navigation bar.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            when {
                // Disconnected content draws its own toolbar over the banner
                isDisconnected && !uiState.isPullingActive -> {}

                else -> {

                    // After scrolling past the threshold, this fills the status bar height at the
                    // top of the bar slot with the constant background colour.
                    if (showTopBar) {
                        Spacer(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                                .background(LocalAppThemeV3.color.backgroundBaseConstant)
                        )
                    }

                    // The title is blanked while pulling. statusBarsPadding places the toolbar
                    // below the status bar inside the slot.
                    ToolbarWidget(
                        title = if (uiState.isPullingActive) {
                            String.empty
                        } else {
                            uiState.subscription.title
                        },
                        modifier = Modifier
                            .testTagAsId("EcosystemSubScreenToolbar")
                            .statusBarsPadding(),
                        onBackClick = { onAction(EcosystemSubAction.OnCloseScreen) },
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                        elevation = 0.dp,
                        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
                        contentColor = LocalAppThemeV3.color.textBaseDefault,
                    )
                }
            }
        },
        bottomBar = {
            if (!uiState.isPullingActive) {
                // The whole bottom bar is dropped while pulling, so no buttons can be pressed
                // during that state. Otherwise the Box paints a constant background behind the
                // buttons.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(LocalAppThemeV3.color.backgroundBaseConstant),
                ) {
                    // isLoading is applied only to buttons whose type is PRIMARY_BUTTON; see
                    // DynamicButtonsWidget.
                    DynamicButtonsWidget(
                        buttons = uiState.subscription.buttons,
                        onButtonClicked = { onAction(EcosystemSubAction.OnButtonClicked(it)) },
                        isLoading = uiState.isButtonLoading,
                        modifier = Modifier.padding(LocalAppThemeV3.spacing.brandSpace400)
                    )
                }
            }
        },
        snackbarHost = {
            if (!uiState.isPullingActive) {
                // The snackbar host is also removed while pulling. Horizontal padding matches the
                // button padding, and a smaller bottom gap keeps snackbars off the edge.
                SnackbarHost(
                    hostState = snackbarHostState,
                    modifier = Modifier.padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        top = 0.dp,
                        end = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace200
                    )
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseDefault,
        content = { paddingValues ->
            when {
                // Branch order matters: pulling is checked before the connection state, so a
                // disconnected subscription still shows only the loading widget while pulling is
                // active.
                uiState.isPullingActive -> {
                    PullingLoadingWidget()
                }
                isDisconnected -> {
                    // The top bar slot is empty in this case, so the scaffold padding adds nothing
                    // at the top. The banner therefore starts at the very top of the screen, under
                    // the toolbar that DisconnectedSubscriptionContent draws itself.
                    DisconnectedSubscriptionContent(
                        uiState = uiState,
                        showTopBar = showTopBar,
                        values = paddingValues,
                        listState = listState,
                        onAction = onAction
                    )
                }
                else -> {
                    // Connected and other non-disconnected states. The scaffold top bar is
                    // present, so the padding pushes the list below it.
                    SubscriptionContent(
                        uiState = uiState,
                        values = paddingValues,
                        onAction = onAction
                    )
                }
            }
        }
    )
}

/**
 * Box children draw in order: the list first, then the status bar strip, then the toolbar, so the
 * later two overlay the list. Until showTopBar turns true, the toolbar is transparent, shows no
 * title and uses the constant text colour over the banner. After that it turns opaque, shows the
 * subscription title and uses the default text colour.
 */
@Composable
private fun DisconnectedSubscriptionContent(
    uiState: EcosystemSubUiState,
    showTopBar: Boolean,
    values: PaddingValues,
    listState: LazyListState,
    onAction: (EcosystemSubAction) -> Unit
) {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            PullRefreshBox(
                refreshing = uiState.isRefreshing,
                modifier = Modifier.testTagAsId("EcosystemSubScreenPullRefreshBox"),
                onRefresh = { onAction(EcosystemSubAction.OnRefreshEcosystemSubPulled) },
                content = {
                    EcosystemSubContentState(
                        uiState = uiState,
                        showBanner = true,
                        listState = listState,
                        values = values,
                        onAction = onAction
                    )
                }
            )
            if (showTopBar) {
                // This strip covers the status bar area only after scrolling. Before that, the
                // banner image shows through behind the status bar.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                        .background(LocalAppThemeV3.color.backgroundBaseConstant)
                )
            }
            val backgroundColor = if (showTopBar) {
                // Opaque only past the scroll threshold. The transparent case lets the banner
                // remain visible behind the toolbar.
                LocalAppThemeV3.color.backgroundBaseConstant
            } else {
                Color.Transparent
            }
            val textColor = if (showTopBar) {
                LocalAppThemeV3.color.textBaseDefault
            } else {
                LocalAppThemeV3.color.textBaseConstant
            }
            ToolbarWidget(
                title = if (showTopBar) uiState.subscription.title else String.empty,
                modifier = Modifier
                    .testTagAsId("EcosystemSubScreenToolbar")
                    .statusBarsPadding(),
                onBackClick = { onAction(EcosystemSubAction.OnCloseScreen) },
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                elevation = 0.dp,
                backgroundColor = backgroundColor,
                contentColor = textColor
            )
        }
    )
}

/**
 * Connected layout without the banner. Its list state is remembered locally, so scrolling here
 * never feeds showTopBar and the scaffold top bar stays in place.
 */
@Composable
private fun SubscriptionContent(
    uiState: EcosystemSubUiState,
    values: PaddingValues,
    onAction: (EcosystemSubAction) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            PullRefreshBox(
                refreshing = uiState.isRefreshing,
                modifier = Modifier.testTagAsId("EcosystemSubScreenPullRefreshBox"),
                onRefresh = { onAction(EcosystemSubAction.OnRefreshEcosystemSubPulled) },
                content = {
                    EcosystemSubContentState(
                        uiState = uiState,
                        showBanner =  false,
                        listState = rememberLazyListState(),
                        values = values,
                        onAction = onAction
                    )
                }
            )
        }
    )
}

/**
 * Builds the scrolling list shared by both layouts. showBanner selects the disconnected header
 * (banner) or the connected header (state card and optional data resource), and it is also passed
 * on as the disconnected flag for sections.
 */
@Composable
private fun EcosystemSubContentState(
    uiState: EcosystemSubUiState,
    showBanner: Boolean,
    listState: LazyListState,
    values: PaddingValues,
    onAction: (EcosystemSubAction) -> Unit
) {
    // CONNECTED and TARIFF_NOT_PAID both count as active for the state card; every other
    // connection state counts as inactive. The remember key rebuilds the value when the state
    // changes.
    val isConnected by remember(uiState.subscription.connectionState) {
        derivedStateOf {
            when (uiState.subscription.connectionState) {
                Subscription.ConnectionState.CONNECTED,
                Subscription.ConnectionState.TARIFF_NOT_PAID -> true
                else -> false
            }
        }
    }

    // The list background uses the constant colour under the banner and the default colour
    // otherwise. The scaffold padding is applied as content padding, so the last items can scroll
    // clear of the bottom buttons. spacedBy puts the same gap between every item, header items
    // included.
    LazyColumn(
        modifier = Modifier
            .testTagAsId("EcosystemSubContentList")
            .fillMaxSize()
            .background(
                if (showBanner) LocalAppThemeV3.color.backgroundBaseConstant
                else LocalAppThemeV3.color.backgroundBaseDefault
            ),
        state = listState,
        contentPadding = values,
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace400)
    ) {
        // The disconnected layout shows only the banner before the sections, with no state card
        // and no resource usage.
        if (showBanner) {
            item {
                ImageBannerWidget(
                    imageUrl = uiState.subscription.imgUrl,
                    title = uiState.subscription.title,
                    subtitle = uiState.subscription.subtitle,
                    price = uiState.subscription.price
                )
            }
        } else {
            item {
                ConnectionStateWidget(
                    nextPayment = uiState.subscription.nextWriteOff,
                    title = uiState.subscription.title,
                    isActive = isConnected
                )
            }

            // Only the first resource whose trafficType equals TARIFF_TYPE_DATA is shown. For
            // example, resources [VOICE, DATA(a), DATA(b)] yield only DATA(a). If resources is
            // null or nothing matches, no item is added.
            uiState.subscription.resources?.firstOrNull { it.trafficType == TARIFF_TYPE_DATA }?.let { resource ->
                item {
                    ResourcesWidget(
                        resource = resource,
                        connectionState = uiState.subscription.connectionState
                    )
                }
            }
        }


        // Sections follow the header items. showBanner is passed as the disconnected flag because
        // it is true only for the disconnected layout.
        sectionsContent(uiState, showBanner, onAction)
    }
}

/**
 * Adds one lazy item per section, in list order. Only the services and FAQ sections have separate
 * disconnected variants; the other section kinds render the same way in both layouts.
 */
private fun LazyListScope.sectionsContent(
    uiState: EcosystemSubUiState,
    isStatusDisconnected: Boolean,
    onAction: (EcosystemSubAction) -> Unit
) {
    items(uiState.sections) { section ->
        when (section) {
            is SectionDvo.DetailsSection -> {
                DetailsWidget(description = section.description)
            }

            is SectionDvo.FeaturesSection -> {
                FeaturesWidget(
                    features = section.items,
                    onFeatureClicked = { onAction(EcosystemSubAction.OnFeatureItemClicked(it)) },
                )
            }

            is SectionDvo.InformationSection -> {
                InformationBlockWidget(description = section.description)
            }

            is SectionDvo.InfoBlock -> {
                InfoBlockWidget(description = section.description)
            }

            is SectionDvo.ComparisonSection -> {
                ComparisonBlockWidget(
                    leftSideComparison = section.leftSide,
                    rightSideComparison = section.rightSide
                )
            }

            is SectionDvo.ServicesSection -> {
                // The disconnected services variant takes no active flag. The connected variant
                // reads its active flag from a separate ui state field rather than from the
                // subscription connection state.
                if (isStatusDisconnected) {
                    DisconnectedServicesWidget(
                        title = section.title,
                        sectionItems = section.items,
                        onAction = onAction,
                    )
                } else  {
                    ServicesWidget(
                        title = section.title,
                        isActive = uiState.isYandexServiceConnected,
                        sectionItems = section.items,
                        onAction = onAction,
                    )
                }
            }

            is SectionDvo.FaqSection -> {
                // The FAQ section switches between its disconnected and connected widgets the same
                // way services do, with the same title and questions.
                if (isStatusDisconnected) {
                    DisconnectedFaqWidget(
                        title = section.title,
                        questions = section.questions
                    )
                } else {
                    FaqComponentWidget(
                        title = section.title,
                        questions = section.questions
                    )
                }
            }
        }
    }
}

/**
 * These button type strings are compared exactly in DynamicButtonsWidget, both to choose the style
 * and to decide which buttons may show loading.
 */
const val PRIMARY_BUTTON = "primary"
const val SECONDARY_BUTTON = "secondary"
/**
 * Compared with a resource's trafficType to pick the single data resource shown in the connected
 * header.
 */
const val TARIFF_TYPE_DATA = "DATA"
const val PROGRESS_DIVIDER_VALUE = 100f


/**
 * Replaces the whole scaffold body while pulling is active. The outer Box fills the screen, and
 * the Column is centred with align even though the Box default alignment is TopStart.
 */
@Composable
private fun PullingLoadingWidget(
) {
    Box(
        modifier = Modifier
            .testTagAsId("PullingLoadingWidget")
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier.align(Alignment.Center),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace300),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The bottom padding here adds to the Column spacing, so the gap between the indicator
            // and the title is larger than the gap between the two texts.
            CircularProgressIndicator(
                modifier = Modifier
                    .testTagAsId("PullingLoadingWidgetProgressIndicator")
                    .padding(bottom = LocalAppThemeV3.spacing.brandSpace400)
                    .size(72.dp),
                color = LocalAppThemeV3.color.resultStateIconLoading,
                strokeWidth = 6.dp
            )
            Text(
                text = stringResource(R.string.status_loading_title),
                modifier = Modifier
                    .testTagAsId("PullingLoadingWidgetTitle")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = 0.dp
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.titleBrandMedium
            )
            Text(
                text = stringResource(R.string.status_loading_description),
                modifier = Modifier
                    .testTagAsId("PullingLoadingWidgetDescription")
                    .fillMaxWidth()
                    .padding(
                        horizontal = LocalAppThemeV3.spacing.brandSpace400,
                        vertical = 0.dp
                    ),
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularLarge
            )
        }
    }
}

/**
 * Emits nothing when the list is empty. The bottom bar Box then has no child and takes no height,
 * since the padding modifier belongs to the Column that is not emitted. Buttons are stacked in
 * list order.
 */
@Composable
internal fun DynamicButtonsWidget(
    buttons: ImmutableList<ButtonDvo>,
    onButtonClicked: (ButtonDvo) -> Unit,
    isLoading: Boolean,
    modifier: Modifier = Modifier
) {
    if (buttons.isNotEmpty()) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
            horizontalAlignment = Alignment.Start
        ) {
            for (button in buttons) {
                // Unknown types fall back to the primary style. For example, a "tertiary" button
                // looks primary, but because buttonIsLoading compares the raw type with
                // PRIMARY_BUTTON, it never shows the loading state.
                val buttonType = when (button.type) {
                    PRIMARY_BUTTON -> MainButtonType.Primary
                    SECONDARY_BUTTON -> MainButtonType.Secondary
                    else -> MainButtonType.Primary
                }
                val buttonIsLoading = button.type == PRIMARY_BUTTON && isLoading

                // The test tag is built from the raw type string, so two buttons of the same type
                // get the same tag.
                MainButton(
                    text = button.title,
                    onClick = { onButtonClicked(button) },
                    modifier = Modifier.testTagAsId("DynamicButtonsWidgetItem_${button.type}"),
                    type = buttonType,
                    isLoading = buttonIsLoading
                )
            }
        }
    }
}

/**
 * The close toolbar is always drawn. When status is non-null, a full-size status widget is drawn
 * after it, on top. Its button forwards the action string with null mapped to an empty string, as
 * in EcosystemSubScreen.
 */
@Composable
private fun ErrorContent(
    status: LCEState.Status?,
    onAction: (EcosystemSubAction) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
        content = {
            ToolbarWidget(
                title = String.empty,
                modifier = Modifier.testTagAsId("EcosystemSubScreenToolbar"),
                onBackClick = { onAction(EcosystemSubAction.OnCloseScreen) },
                navigationIcon = rememberVectorPainter(Icons.Default.Close),
                elevation = 0.dp,
                backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
                contentColor = LocalAppThemeV3.color.textBaseDefault
            )
            status?.let {
                StatusStateWidget(
                    state = status,
                    onButtonClick = {
                        onAction(EcosystemSubAction.OnStatusActionClicked(it.action ?: ""))
                    },
                    modifier = Modifier
                        .fillMaxSize()
                        .testTagAsId("EcosystemSubScreenToolbar")
                )
            }
        }
    )
}

/**
 * Shared pull-to-refresh wrapper. The indicator keeps spinning while refreshing is true, so the
 * caller has to flip isRefreshing back for it to stop. The indicator is drawn after the content so
 * it appears on top, centred at the top edge. clipToBounds keeps it hidden while it rests above
 * the box.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun PullRefreshBox(
    refreshing: Boolean,
    modifier: Modifier = Modifier,
    onRefresh: () -> Unit = {},
    content: @Composable BoxScope.() -> Unit
) {
    val state = rememberPullRefreshState(
        refreshing = refreshing,
        onRefresh = onRefresh
    )
    Box(
        modifier = modifier.clipToBounds().pullRefresh(state),
        contentAlignment = Alignment.TopStart,
        content = {
            content()
            PullRefreshIndicator(
                refreshing, state, Modifier.align(Alignment.TopCenter),
                contentColor = LocalAppTheme.colors.colorIconSecondary
            )
        }
    )
}

/**
 * Preview with a default ui state and a no-op action handler under the first of two app themes.
 */
@Preview
@Composable
private fun Tele2EcosystemSubScreenPreview() {
    Tele2AppThemeV3 {
        EcosystemSubScreen(
            uiState = EcosystemSubUiState(),
            onAction = {}
        )
    }
}

/**
 * The same preview under the second app theme, to compare how the default state renders in each.
 */
@Preview
@Composable
private fun TalreviaEcosystemSubScreenPreview() {
    TalreviaAppThemeV3 {
        EcosystemSubScreen(
            uiState = EcosystemSubUiState(),
            onAction = {}
        )
    }
}
