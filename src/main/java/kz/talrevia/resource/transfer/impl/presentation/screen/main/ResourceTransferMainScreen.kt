package kz.talrevia.resource.transfer.impl.presentation.screen.main

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.ext.imePaddingConsumed
import kz.talrevia.core.ui.compose.widget.loading.BlockingProgressDialog
import kz.talrevia.core.ui.compose.widget.loading.LoadingWidget
import kz.talrevia.resource.transfer.impl.R
import kz.talrevia.resource.transfer.impl.presentation.model.transfer.ResourceTransferDesignType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Stateless screen: every user event goes out through onAction. Callers can pass their own
 * snackbarHostState to show snackbars from outside; by default one is remembered here.
 */
@Composable
fun ResourceTransferMainScreen(
    state: ResourceTransferMainUiState,
    onAction: (ResourceTransferMainAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() },
) {
    // Created once and handed to whichever design variant is shown, so focus targeting does not
    // depend on the design branch.
    val requester = remember { FocusRequester() }
    // Shared by the bottom bar and the content so both work through the same focus manager.
    val manager = LocalFocusManager.current

    // The bottom bar is only composed when state.bottomBar is non-null. The blocking progress
    // dialog sits outside this scaffold and follows its own flag, so it can appear whatever
    // lceState is.
    SnackbarScaffold(
        modifier = Modifier.imePaddingConsumed(),
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.resource_transfer_main_toolbar),
                modifier = Modifier.testTagAsId("ResourceTransferMainToolbarWidget"),
                onBackClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnBackClick) } },
                iconActions = {
                    val lceState = state.lceState
                    if (lceState is LCEState.Content) {
                        // Conditions and history actions exist only in the Content state; while
                        // loading or on error the toolbar has just the back button. Each click
                        // lambda is remembered on onAction, so it is rebuilt only when onAction
                        // changes.
                        IconWidget(
                            modifier = Modifier.testTagAsId("ResourceTransferMainConditionsAction"),
                            icon = rememberVectorPainter(Icons.Outlined.Info),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                            onClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnConditionsActionClick) } },
                        )
                        // Shown under the same Content-only rule as the conditions action.
                        IconWidget(
                            modifier = Modifier.testTagAsId("ResourceTransferMainHistoryAction"),
                            icon = rememberVectorPainter(Icons.Default.History),
                            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
                            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconBaseDefault),
                            onClick = remember(onAction) { { onAction(ResourceTransferMainAction.OnHistoryActionClick) } },
                        )
                    }
                },
                elevation = 0.dp,
            )
        },
        bottomBar = {
            state.bottomBar?.let { bottomBar ->
                ResourceTransferMainBottomBar(
                    bottomBar = bottomBar,
                    manager = manager,
                    onAction = onAction,
                )
            }
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart,
            ) {
                // Status buttons forward only button.action inside OnLceActionClick. The error
                // widget receives the whole lceState rather than just the button.
                LCEStateWidget(
                    lceState = state.lceState,
                    loadingContent = {
                        LoadingWidget()
                    },
                    onStatusButtonClick = remember(onAction) {
                        { button ->
                            onAction(ResourceTransferMainAction.OnLceActionClick(button.action))
                        }
                    },
                    errorContent = {
                        ResourceTransferMainErrorWidget(
                            lceState = state.lceState,
                            onAction = onAction,
                        )
                    },
                    mainContent = {
                        Column(
                            modifier = Modifier
                                .verticalScroll(rememberScrollState())
                                .testTagAsId("ResourceTransferScroll"),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // Content
                            when (state.designType) {
                                // Only DESIGN_FOR_GROUP_A gets AGroupContent. Every other design
                                // type, including any added later, falls through to BGroupContent.
                                ResourceTransferDesignType.DESIGN_FOR_GROUP_A -> AGroupContent(
                                    state = state,
                                    onAction = onAction,
                                    requester = requester,
                                    manager = manager,
                                )

                                else -> BGroupContent(
                                    state = state,
                                    onAction = onAction,
                                    requester = requester,
                                    manager = manager,
                                )
                            }
                            // Cancel info
                            state.cancelInfo?.let { cancelInfo ->
                                state.cancelTimeText?.let { cancelTimeText ->
                                    CancelInfoTimer(
                                        info = cancelInfo,
                                        text = cancelTimeText,
                                        onButton = remember(onAction) { { button -> onAction(ResourceTransferMainAction.OnCancelInfoButtonClick(button)) } },
                                        loading = state.isCancelInfoLoading,
                                    )
                                }
                            }
                            // Success
                            if (state.isTransferCanceledVisible) {
                                // This is independent of the cancel timer above, which needs both
                                // cancelInfo and cancelTimeText to be non-null. Both blocks can
                                // show together if the state sets both.
                                CancelInfoSuccess()
                            }

                        }
                    },
                )
            }
        },
    )

    // Progress
    BlockingProgressDialog(visible = state.isBlockingProgressDialogVisible)
}
