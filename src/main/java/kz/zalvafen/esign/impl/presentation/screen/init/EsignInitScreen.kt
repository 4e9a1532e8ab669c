/*
 * Draws the start screen purely from an EsignInitUiState and reports user intent only through
 * onAction, keeping no state of its own apart from a remembered snackbar host. EsignInitScreen
 * wraps everything in a scaffold with a toolbar, then hands LCEStateWidget both Content and
 * LoadingContent to pick between by uiState.lceState. Both bodies read the same uiState.screen, so
 * the loading view repeats the header's title and subtitle. System back, the toolbar arrow and the
 * state widget's button all send OnBackClicked, while only the main button sends
 * OnInitEsignClicked.
 */
package kz.zalvafen.esign.impl.presentation.screen.init

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarScaffold
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.core.ui.model.button.ButtonDvo
import kz.zalvafen.eshop.libraries.common.R
import kz.zalvafen.esign.impl.presentation.screen.widget.ResultStateHeaderWidget
import kz.zalvafen.result.api.presentation.model.ScreenDvo
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The default snackbarHostState is remembered, so a caller that passes none still keeps one host
 * across recompositions, and a caller that passes its own can show snackbars inside this scaffold.
 */
@Composable
internal fun EsignInitScreen(
    uiState: EsignInitUiState,
    onAction: (EsignInitAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {
    // Intercepts system back so it goes through the same action as the toolbar arrow;
    // remember(onAction) keeps the lambda identical between recompositions until onAction itself
    // changes.
    BackHandler(
        onBack = remember(onAction) {
            { onAction(EsignInitAction.OnBackClicked) }
        }
    )
    SnackbarScaffold(
        scaffoldState = rememberScaffoldState(snackbarHostState = snackbarHostState),
        topBar = {
            ToolbarWidget(
                title = stringResource(R.string.eshop_verification_instruction_screen_title),
                modifier = Modifier.testTagAsId("EsignInitScreenToolbarWidget"),
                onBackClick = remember(onAction) {
                    { onAction(EsignInitAction.OnBackClicked) }
                },
                elevation = 0.dp
            )
        }
    ) {
        // Whatever status button the widget shows, pressing it sends OnBackClicked, so that state
        // can only be left by going back.
        LCEStateWidget(
            state = uiState.lceState,
            content = { Content(uiState, onAction) },
            loadingContent = { LoadingContent(uiState) },
            onButtonClick = remember(onAction) {
                { _: LCEState.Status.Button -> onAction(EsignInitAction.OnBackClicked) }
            }
        )
    }
}

@Composable
private fun Content(uiState: EsignInitUiState, onAction: (EsignInitAction) -> Unit) {
    Column(
        modifier = Modifier
            .testTagAsId("EsignInitScreenContent")
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseConstant),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the box all height left after the button, so the header is centered in
        // that space and the button stays at the bottom.
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.Center
        ) {
            ResultStateHeaderWidget(dvo = uiState.screen)
        }
        // A null primaryButton still renders the button, with empty text, and clicking it still
        // sends OnInitEsignClicked.
        MainButton(
            modifier = Modifier
                .testTagAsId("EsignInitScreenButton")
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            text = uiState.primaryButton?.title ?: "",
            onClick = remember(onAction) {
                { onAction(EsignInitAction.OnInitEsignClicked) }
            }
        )
    }
}

@Composable
private fun LoadingContent(uiState: EsignInitUiState, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxSize()
            .testTagAsId("EsignInitScreenLoading"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Falls back to empty strings when uiState.screen is null, so the loading indicator
        // appears without text.
        ResultState(
            type = ResultStateType.Loading,
            title = uiState.screen?.title ?: "",
            description = uiState.screen?.subtitle ?: "",
            modifier = Modifier.testTagAsId("EsignInitScreenLoadingResultState")
        )
    }
}

@Preview
@Composable
private fun EsignInitScreenPreview() {
    Tele2AppTheme {
        EsignInitScreen(
            uiState = ComposablePreset.previewUiState(),
            onAction = {}
        )
    }
}

private object ComposablePreset {
    /**
     * Uses LCEState.Content so the preview renders Content rather than the loading view; iconUrl
     * is null and buttons is empty, so only the title and subtitle are filled in.
     */
    fun previewUiState() = EsignInitUiState(
        lceState = LCEState.Content,
        screen = ScreenDvo(
            title = "Id kontrakt ready",
            subtitle = "Zetshteu pauy.example sainyndaaa felektrondi para sattiq arqali alynsyn. Sonsoin, orynbasalsyn.",
            iconUrl = null,
            buttons = emptyList(),
        ),
    )
}
