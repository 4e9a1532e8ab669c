package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.effect.StatusBarIconsColorEffect
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.progress.BlockingProgressDialog
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

private val COLLAPSED_TOP_BAR_HEIGHT = 56.dp

private val EXPANDED_TOP_BAR_HEIGHT = 180.dp

private const val MAX_FRACTION_50 = .5f

private const val SHIMMER_ITEM_COUNT = 2

@Composable
internal fun ServiceDetailScreen(
    uiState: ServiceDetailUiState,
    onAction: (ServiceDetailAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    val listState = rememberLazyListState()

    val density = LocalDensity.current

    // This is the scroll distance over which the header collapses: 180dp − 56dp = 124dp, which is
    // 248px at density 2.0.
    val expandedAndCollapsedMaxDeltaHeight = with(density) {
        EXPANDED_TOP_BAR_HEIGHT.toPx() - COLLAPSED_TOP_BAR_HEIGHT.toPx()
    }

    // True once the list has scrolled past the expanded header area.
    val isScrolledState by remember {
        // derivedStateOf makes readers recompose only when the boolean flips, not on every scroll
        // pixel.
        derivedStateOf {
            // The offset only counts pixels within the first visible item and resets when the
            // index advances, so the index check keeps the state true after the first item scrolls
            // away.
            listState.firstVisibleItemScrollOffset > expandedAndCollapsedMaxDeltaHeight ||
                listState.firstVisibleItemIndex > 0
        }
    }

    StatusBarIconsColorEffect(isStatusBarContrast = isScrolledState)

    SnackbarScaffold(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .testTagAsId("ServiceDetailScreenScaffold"),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        bottomBar = {
            uiState.bottomBar?.let {
                ServiceDetailBottomBar(
                    uiState.bottomBar,
                    onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) { paddingValues ->
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            LCEStateWidget(
                data = uiState.lceState,
                progress = { ServiceDetailShimmerScreen(SHIMMER_ITEM_COUNT) },
                refresh = { onAction(ServiceDetailAction.OnRefreshPageAfterError) },
            ) {
                ServiceDetailContent(
                    state = uiState,
                    lazyListState = listState,
                    onAction = onAction,
                )
            }

            // Once scrolled, this fills the status bar inset with the background colour so list
            // content does not show behind the status bar above the padded toolbar.
            if (isScrolledState) {
                Spacer(
                    Modifier
                        .fillMaxWidth()
                        .height(
                            WindowInsets.statusBars
                                .asPaddingValues()
                                .calculateTopPadding(),
                        ).background(LocalAppThemeV3.color.backgroundBaseConstant),
                )
            }

            // Declared last in the Box so it draws over the list and the status bar spacer. Title
            // and colours switch with the scroll state.
            ToolbarWidget(
                title = getToolbarTitle(uiState, isScrolledState),
                modifier = Modifier
                    .testTagAsId("ServiceDetailScreenToolbarWidget")
                    .statusBarsPadding(),
                onBackArrowClick = {
                    onAction(ServiceDetailAction.OnBackPressed)
                },
                elevation = 0.dp,
                backgroundColor = getToolbarBackgroundColor(uiState, isScrolledState),
                contentColor = getToolbarContentColor(uiState, isScrolledState),
            )
        }
    }

    // Shown regardless of the LCE state, on top of the scaffold.
    BlockingProgressDialog(uiState.isBlockingProgressDialogVisible())
}
