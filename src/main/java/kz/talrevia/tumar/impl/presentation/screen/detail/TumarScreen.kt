/*
 * Renders a service detail screen entirely from a TumarUiState snapshot and reports every user
 * interaction as a TumarAction through one onAction callback. TumarScreen wraps everything in a
 * snackbar scaffold, with an optional footer button as the bottom bar, and LCEStateWidget picks
 * between a full-screen shimmer and Content. Content stacks a fixed top bar above a scrolling body
 * with a status header, extras shown only for enabled services, a description and category
 * switches. Apart from scroll and snackbar state, the composables keep no state, so every change
 * arrives as a new uiState from whoever handles the actions.
 */
package kz.talrevia.tumar.impl.presentation.screen.detail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import coil.compose.rememberAsyncImagePainter
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.tumar.impl.R
import kz.talrevia.tumar.impl.domain.model.ActionButton
import kz.talrevia.tumar.impl.domain.model.ServiceStatus
import kz.talrevia.tumar.impl.presentation.screen.widget.TumarStatisticBannerWidget
import kz.talrevia.tumar.impl.presentation.screen.widget.shimmer.TumarLoadingShimmerWidget
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.pullRefreshBox.PullRefreshBox
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.selection.SelectionWrapperType
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Draws the banner area with back and info icons overlaid; its height and background depend on the
 * loading and status flags passed in by Content.
 */
@Composable
private fun TumarTopBar(
    banner: String,
    loading: Boolean,
    hasStatus: Boolean,
    onAction: (TumarAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Shadows the parameter so the sized modifier is used below; a non-null uiState.status gives a
    // 96dp bar, and a null one gives a 180dp bar.
    val modifier = if (hasStatus) {
        modifier.height(96.dp)
    } else {
        modifier.height(180.dp)
    }
    // Loading takes precedence and shows the secondary background behind the shimmer; otherwise
    // the constant background is used whether or not a status exists.
    val color = when {
        loading -> LocalAppThemeV3.color.backgroundBaseSecondary
        hasStatus -> LocalAppThemeV3.color.backgroundBaseConstant
        else -> LocalAppThemeV3.color.backgroundBaseConstant
    }
    // Children are drawn in order, so the icon Row always sits on top of the image or shimmer.
    Box(modifier = modifier.background(color)) {
        if (loading) {
            TumarLoadingShimmerWidget()
        } else {
            // Coil loads the banner from the uiState.banner model asynchronously; Crop with
            // BottomCenter keeps the bottom edge of the picture visible when the bar shrinks to
            // 96dp.
            Image(
                painter = rememberAsyncImagePainter(model = banner),
                contentDescription = null,
                modifier = Modifier
                    .testTagAsId("InternetSecureScreenBanner")
                    .fillMaxSize(),
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.Crop,
            )
        }
        // statusBarsPadding moves only the icons below the status-bar inset, while the background
        // and image still fill the whole Box height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(
                    vertical = LocalAppThemeV3.spacing.brandSpace200,
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The back icon emits the same OnBackPressed action as the system back handler in
            // TumarScreen, so both paths end in one handler; the clip comes before clickableRipple
            // so the ripple is bounded by the rounded shape.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_backward_white),
                contentDescription = null,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(size = 24.dp))
                    .clickableRipple { onAction(TumarAction.OnBackPressed) }
                    .testTagAsId("InternetSecureScreenBackIcon"),
                tint = Color.White,
            )
            // The info icon emits OnFaqIconClicked and is sized by the theme's brandSize600 token.
            IconWidget(
                modifier = Modifier
                    .testTagAsId("InternetSecureScreenFaqIcon")
                    .size(LocalAppThemeV3.sizing.brandSize600),
                painter = painterResource(R.drawable.ic_info_white),
                background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseConstant),
                onClick = { onAction(TumarAction.OnFaqIconClicked) },
            )
        }
    }
}

/**
 * Lays out the loaded screen; the pull-to-refresh indicator follows uiState.refreshing, and
 * pulling emits OnRefreshPage without changing any state here.
 */
@Composable
private fun Content(
    uiState: TumarUiState,
    onAction: (TumarAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    PullRefreshBox(
        modifier = modifier.testTagAsId("InternetSecureScreenPullRefresh"),
        isRefreshing = uiState.refreshing,
        onRefresh = { onAction(TumarAction.OnRefreshPage) },
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
        ) {
            // The top bar sits outside the scrolling column, so it stays fixed while the body
            // below it scrolls.
            TumarTopBar(
                modifier = Modifier
                    .testTagAsId("InternetSecureScreenTopBar")
                    .fillMaxWidth(),
                banner = uiState.banner,
                loading = uiState.loading,
                hasStatus = uiState.status != null,
                onAction = onAction,
            )
            // weight(1f) gives the scrolling column the height left under the top bar;
            // verticalScroll needs this bounded height to scroll instead of growing without limit.
            Column(
                modifier = Modifier
                    .weight(weight = 1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // The header always renders, but its badge depends on serviceType and may be
                // absent for UNKNOWN.
                TumarHeader(
                    title = uiState.title,
                    serviceType = uiState.serviceType,
                    connectionStatus = uiState.connectionStatus,
                )
                Spacer(modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace200))
                // The statistic banner and blacklist entry appear only for ENABLED services, and
                // each is skipped again when its data is null; the spacer between them is still
                // shown for ENABLED.
                if (uiState.serviceType == ServiceStatus.ServiceStatusType.ENABLED) {
                    uiState.tumarBanner?.banner?.let { tumarBanner ->
                        TumarStatisticBannerWidget(
                            item = tumarBanner,
                            onIconClick = { onAction(TumarAction.OnInfoIconClicked) },
                        )
                    }

                    Spacer(modifier = Modifier.height(height = LocalAppThemeV3.spacing.brandSpace200))

                    // Padding comes before clickableRipple, so the bottom gap lies outside the
                    // clickable area; a tap emits OnBlackListWidgetClicked without passing any
                    // blacklist data.
                    uiState.tumarBlacklist?.let { tumarBlacklist ->
                        RightIconWrapper(
                            modifier = Modifier
                                .padding(bottom = LocalAppThemeV3.spacing.brandSpace200)
                                .clickableRipple { onAction(TumarAction.OnBlackListWidgetClicked) }
                                .testTagAsId("TumarBlackListRightIconWrapper"),
                            item = DataContentItem(
                                title = tumarBlacklist.title,
                                subTitle = tumarBlacklist.subtitle,
                            ),
                        )
                    }
                }

                // Only the description's title is shown, and the text is omitted when the
                // description is null.
                uiState.description?.let { description ->
                    Text(
                        modifier = Modifier.padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                        text = description.title,
                        style = LocalAppThemeV3.typography.titleBrandSmall,
                    )
                }

                // One row is drawn per category in list order; a null onSuspendSubscription counts
                // as false, which leaves every switch unselected and hides every setup button.
                uiState.categoryItems.forEach { item ->
                    CategoryItem(
                        item = item,
                        onAction = onAction,
                        onSwitched = { onAction(TumarAction.OnSwitchedClicked(it)) },
                        onSuspendSubscription = (uiState.onSuspendSubscription ?: false),
                    )
                }

                // The dialog lives inside the scrolling column; its visibility follows
                // isBlockingProgressVisible alone.
                BlockingProgressDialog(
                    visible = uiState.isBlockingProgressVisible,
                )
            }
        }
    }
}

/**
 * Places the title at the start and the status badge at the end; with an empty title the badge is
 * the only child, so SpaceBetween puts it at the start.
 */
@Composable
private fun TumarHeader(
    title: String,
    serviceType: ServiceStatus.ServiceStatusType,
    connectionStatus: String,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = LocalAppThemeV3.spacing.brandSpace400,
                top = LocalAppThemeV3.spacing.brandSpace400,
                end = LocalAppThemeV3.spacing.brandSpace400,
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        if (title.isNotEmpty()) {
            Text(
                modifier = Modifier.testTagAsId("InternetSecureScreenTitle"),
                text = title,
                color = LocalAppThemeV3.color.textBaseDefault,
                style = LocalAppThemeV3.typography.titleBrandMedium,
            )
        }
        // The when covers all four status values; each shown badge uses the same test tag and the
        // connectionStatus text, and only the colours differ.
        when (serviceType) {
            ServiceStatus.ServiceStatusType.ENABLED -> {
                BadgeWidget(
                    modifier = Modifier.testTagAsId("InternetSecureScreenBadge"),
                    text = connectionStatus,
                    type = BadgeType.Green,
                )
            }

            // Disabled services get a muted tertiary text and background instead of a BadgeType.
            ServiceStatus.ServiceStatusType.DISABLED -> {
                BadgeWidget(
                    modifier = Modifier.testTagAsId("InternetSecureScreenBadge"),
                    text = connectionStatus,
                    textColor = LocalAppThemeV3.color.textBaseTertiary,
                    backgroundColor = LocalAppThemeV3.color.backgroundBaseTertiary,
                )
            }

            // Blocked services use the magenta pair from the theme: the darker shade for the text
            // and the lighter one for the background.
            ServiceStatus.ServiceStatusType.BLOCKED -> {
                BadgeWidget(
                    modifier = Modifier.testTagAsId("InternetSecureScreenBadge"),
                    text = connectionStatus,
                    textColor = LocalAppThemeV3.color.coreTeleportColorMagenta6,
                    backgroundColor = LocalAppThemeV3.color.coreTeleportColorMagenta1,
                )
            }

            // UNKNOWN draws no badge, so the Row may end up holding only the title or nothing at
            // all.
            ServiceStatus.ServiceStatusType.UNKNOWN -> Unit
        }
    }
}

/**
 * Draws one category switch and, when allowed, its setup button; all state comes from the item and
 * the flag passed by Content.
 */
@Composable
private fun CategoryItem(
    item: TumarUiState.CategoryItem,
    onAction: (TumarAction) -> Unit,
    onSwitched: (TumarUiState.CategoryItem) -> Unit,
    @Suppress("SameParameterValue") onSuspendSubscription: Boolean,
) {
    Column {
        // The switch shows item.enabled, but toggling reports the whole item rather than the new
        // checked value, so the action handler must work out the new state from the item.
        SelectionWrapper(
            modifier = Modifier.testTagAsId("CategoryItem${item.id}"),
            item = DataContentItem(
                title = item.title,
                description = item.description,
            ),
            selectionWrapperType = SelectionWrapperType.Switcher(
                checked = item.enabled,
                onCheckedChange = { onSwitched(item) },
            ),
            selected = onSuspendSubscription,
        )

        // The setup button needs both conditions, e.g. an enabled item with the flag false shows
        // no button; a tap emits OnCategorySetupClicked with the item id.
        if (item.enabled && onSuspendSubscription) {
            SmallButton(
                modifier = Modifier
                    .testTagAsId("TumarSetupCategoryButton")
                    .padding(
                        start = LocalAppThemeV3.spacing.brandSpace400,
                        bottom = LocalAppThemeV3.spacing.brandSpace100,
                    ),
                text = stringResource(R.string.tumar_category_setup_button),
                onClick = { onAction(TumarAction.OnCategorySetupClicked(item.id)) },
            )
        }
    }
}

/**
 * Builds the bottom action button; the uiState is passed so the click can carry the replenishment
 * value and so the loading state can hide the footer.
 */
@Composable
private fun TumarFooter(
    button: ActionButton,
    onSuspendSubscription: Boolean?,
    isButtonLoading: Boolean,
    onAction: (TumarAction) -> Unit,
    uiState: TumarUiState,
) {
    // A null flag hides the footer even when an action button exists, and so does a loading
    // uiState; both must hold before anything is drawn.
    if (onSuspendSubscription != null && uiState.loading.not()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = LocalAppThemeV3.color.backgroundBaseConstant)
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .navigationBarsPadding(),
        ) {
            MainButton(
                modifier = Modifier
                    .testTagAsId("InternetSecureScreenButton")
                    .padding(top = LocalAppThemeV3.spacing.brandSpace300),
                text = button.text,
                onClick = { onAction(TumarAction.OnButtonClick(uiState.replenishment)) },
                type = if (onSuspendSubscription) {
                    MainButtonType.Secondary
                } else {
                    MainButtonType.Primary
                },
                isLoading = isButtonLoading,
            )
        }
    }
}

/**
 * Entry composable; the caller supplies the state and the action sink, and may pass its own
 * SnackbarHostState to show messages on this scaffold.
 */
@Suppress("CyclomaticComplexMethod", "LongMethod")
@Composable
internal fun TumarScreen(
    uiState: TumarUiState,
    onAction: (TumarAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // This fires on every ON_RESUME, including the first display and each return to the
    // foreground, so the action handler must tolerate repeated calls.
    LifecycleEventEffect(event = Lifecycle.Event.ON_RESUME) {
        onAction(TumarAction.OnSystemNotificationAlertOpened)
    }

    // System back is always intercepted, so leaving the screen depends on how OnBackPressed is
    // handled.
    BackHandler {
        onAction(TumarAction.OnBackPressed)
    }

    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            uiState.actionButton?.let {
                TumarFooter(
                    button = it,
                    onSuspendSubscription = uiState.onSuspendSubscription,
                    isButtonLoading = uiState.isButtonLoading,
                    onAction = onAction,
                    uiState = uiState,
                )
            }
        },
    ) {
        // The scaffold's inner padding is applied here so the content is not covered by the bottom
        // bar.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues = it)
                .testTagAsId("TumarDetails"),
        ) {
            // During the LCE loading state the whole area shows the shimmer, separately from the
            // top-bar shimmer that Content shows while uiState.loading is true.
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { TumarLoadingShimmerWidget() },
                content = {
                    Content(
                        modifier = Modifier.fillMaxSize(),
                        uiState = uiState,
                        onAction = onAction,
                    )
                },
            )
        }
    }
}

@Composable
private fun TumarScreenPreview() = TalreviaAppThemeV3 {
}
