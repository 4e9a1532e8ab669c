/*
 * Builds a Compose screen that shows the fields of uiState.connection as a scrolling list under a
 * tall banner, with an optional action button pinned at the bottom. AlgaConnectionScreen owns the
 * list's scroll state and derives one flag from it: whether the banner has scrolled out of the
 * way. That flag drives the status bar icon effect, a strip behind the status bar, and the
 * toolbar's title and colors. Back, retry and bottom-button clicks go out as AlgaConnectionAction
 * values through onAction, and a state flag controls the blocking progress dialog.
 */
package kz.talrevia.alga.impl.presentation.screen.connection

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import kz.talrevia.alga.impl.R
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.badge.BadgeType
import kz.zalvafen.core.ui.compose.widget.badge.BadgeWidget
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.lce.toStringCompose
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.text.HtmlText
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.convertToMainButtonType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * Height taken by the toolbar, which overlays the top of the list; the scroll threshold is
 * measured from this height.
 */
private val COLLAPSED_TOP_BAR_HEIGHT = 90.dp
/**
 * Height of the banner item at the top of the list, and of the image inside it.
 */
private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

/**
 * Stateless screen: everything it shows comes from uiState, and every user event goes to onAction.
 * The default SnackbarHostState is remembered here, so a caller that needs to show snackbars must
 * pass its own.
 */
@Composable
internal fun AlgaConnectionScreen(
    uiState: AlgaConnectionUiState,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
    onAction: (AlgaConnectionAction) -> Unit,
) {
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        bottomBar = {
            uiState.connection?.button?.let {
                // The bottom bar exists only when both connection and its button are non-null, so
                // it is absent while connection is null.
                AlgaConnectionBottomBar(
                    button = it,
                    onAction = onAction,
                )
            }
        }
    ) { paddings ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddings)
        ) {
            // The list state is created here, not inside AlgaConnectionContent, so isScrolled can
            // read the same state the LazyColumn scrolls.
            val listState = rememberLazyListState()
            val density = LocalDensity.current
            // Scroll distance after which the expanded top bar counts as collapsed
            val scrollThreshold = with(density) {
                // Example: at a density of 2.0 this gives 360 px - 180 px = 180 px, the height
                // difference between the banner and the toolbar.
                EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
            }
            // derivedStateOf makes readers recompose only when the Boolean flips, not on every
            // scrolled pixel. Once the banner item leaves the screen, firstVisibleItemIndex
            // becomes 1 and its offset restarts near zero, so the index check keeps the flag true.
            // Examples: index 0 at offset 200 px with a 180 px threshold gives true; index 0 at
            // offset 100 px gives false.
            val isScrolled = remember {
                derivedStateOf {
                    listState.firstVisibleItemScrollOffset > scrollThreshold ||
                            listState.firstVisibleItemIndex > 0
                }
            }

            // Passes the collapsed flag to the effect that sets the status bar icon color.
            StatusBarIconsColorEffect(isScrolled.value)

            // In the loading state nothing is drawn here. The widget's button click is forwarded
            // as a refresh request.
            LCEStateWidget(
                state = uiState.lceState,
                content = {
                    AlgaConnectionContent(
                        state = uiState,
                        listState = listState,
                    )
                },
                loadingContent = {},
                onButtonClick = {
                    onAction(AlgaConnectionAction.OnRefreshButtonClick)
                },
            )

            // This is drawn after the list, so it sits above it in the Box. Once the list is
            // scrolled, it covers the status bar height with the base background. Before that, the
            // banner stays visible in that area.
            if (isScrolled.value) {
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(WindowInsets.statusBars.asPaddingValues().calculateTopPadding())
                        .background(LocalAppThemeV3.color.backgroundBaseConstant)
                )
            }

            // Drawn last, so the toolbar overlays the list. statusBarsPadding keeps it below the
            // status bar. Its title and colors come from uiState helpers that take the collapsed
            // flag.
            ToolbarWidget(
                title = uiState.getToolbarTitle(isScrolled.value).toStringCompose(),
                modifier = Modifier
                    .testTagAsId("AlgaConnectionToolbarWidget")
                    .statusBarsPadding(),
                onBackClick = { onAction(AlgaConnectionAction.OnBackClick) },
                elevation = 0.dp,
                backgroundColor = uiState.getToolbarBackgroundColor(isScrolled.value),
                contentColor = uiState.getToolbarContentColor(isScrolled.value),
            )
        }
    }

    // Placed outside SnackbarScaffold and driven only by the state flag, so it shows whatever the
    // content state is.
    BlockingProgressDialog(
        uiState.isBlockingProgressDialogVisible,
    )
}

/**
 * The banner is always the first item. The badge, title and subtitle add an item only when their
 * value is non-null, so the list has one to four items. The isScrolled index check relies on the
 * banner coming first.
 */
@Composable
private fun AlgaConnectionContent(
    state: AlgaConnectionUiState,
    listState: LazyListState,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier
            .testTagAsId("AlgaConnectionContentContainer")
            .fillMaxSize(),
        state = listState,
    ) {
        item {
            val connection = state.connection
            AlgaConnectionExpandedTopBar(
                banner = connection?.banner,
            )
        }

        // A non-null warning adds a red badge with padding on the sides and top.
        state.connection?.warningText?.let {
            item {
                BadgeWidget(
                    text = it,
                    modifier = Modifier
                        .testTagAsId("AlgaConnectionContentBadgeWidget")
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                        .padding(top = LocalAppThemeV3.spacing.brandSpace400),
                    type = BadgeType.Red,
                )
            }
        }

        state.connection?.title?.let {
            item {
                Text(
                    modifier = Modifier
                        .testTagAsId("AlgaConnectionContentTitle")
                        .padding(LocalAppThemeV3.spacing.brandSpace400),
                    text = it,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    style = LocalAppThemeV3.typography.titleBrandSmall,
                )
            }
        }

        // The subtitle goes through HtmlText, so any markup in the string is rendered rather than
        // shown as text.
        state.connection?.subtitle?.let {
            item {
                HtmlText(
                    modifier = Modifier
                        .testTagAsId("AlgaConnectionContentSubtitle")
                        .fillMaxWidth()
                        .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
                    color = LocalAppThemeV3.color.textBaseTertiary,
                    style = LocalAppThemeV3.typography.bodyRegularMedium,
                    text = it,
                )
            }
        }
    }
}

/**
 * Shows one button. Its click wraps button.action in OnBottomBarButtonClick, so the screen decides
 * the response from the action value alone.
 */
@Composable
private fun AlgaConnectionBottomBar(
    button: Button,
    onAction: (AlgaConnectionAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .testTagAsId("AlgaConnectionBottomBar")
            .fillMaxWidth()
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
            .padding(
                top = LocalAppThemeV3.spacing.brandSpace400,
                bottom = LocalAppThemeV3.spacing.brandSpace300,
            ),
        verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        horizontalAlignment = Alignment.Start,
    ) {
        // The test tag appends button.action, so buttons with different actions get different
        // tags.
        MainButton(
            modifier = Modifier
                .testTagAsId("AlgaConnectionBottomBarBarButton+${button.action}"),
            text = button.title,
            type = button.type.convertToMainButtonType(),
            onClick = {
                onAction(AlgaConnectionAction.OnBottomBarButtonClick(button.action))
            },
        )
    }
}

/**
 * A fixed-height box holding the banner image, with the screen title drawn over its bottom-start
 * corner.
 */
@Composable
private fun AlgaConnectionExpandedTopBar(
    banner: String?,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTagAsId("AlgaConnectionExpandedTopBar")
            .height(EXPANDED_TOP_BAR_HEIGHT),
        contentAlignment = Alignment.BottomStart,
    ) {
        val context = LocalContext.current

        // The image fills the full width and the fixed height, and Crop trims any overflow. The
        // background color shows wherever the painter draws nothing.
        Image(
            modifier = Modifier
                .testTagAsId("AlgaConnectionExpandedTopBarImage")
                .background(LocalAppThemeV3.color.backgroundBaseDefault)
                .fillMaxWidth()
                .height(EXPANDED_TOP_BAR_HEIGHT),
            painter = rememberAsyncImagePainter(
                model = ImageRequest
                    .Builder(context)
                    .data(banner)
                    .decoderFactory(SvgDecoder.Factory())
                    .build()
            ),
            contentDescription = null,
            contentScale = ContentScale.Crop,
        )

        // The title comes from a string resource, not from uiState, so it is the same for every
        // connection.
        Text(
            modifier = Modifier
                .testTagAsId("AlgaConnectionExpandedTopBarTitleText")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            text = stringResource(R.string.alga_title),
            color = LocalAppThemeV3.color.textBaseConstant,
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )
    }
}

@Preview
@Composable
private fun AlgaConnectionScreenPreview() {
    TalreviaAppThemeV3 {
    }
}
