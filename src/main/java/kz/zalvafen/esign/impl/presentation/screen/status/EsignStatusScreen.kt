/*
 * Renders the e-signature status screen from an EsignStatusUiState and reports user input as
 * EsignStatusAction values through onAction, keeping no state of its own. LCEStateWidget chooses
 * what to show from lceState. Its loading view is LoadingContent, built from the same screen title
 * and subtitle. Its content view is a scrollable, centred header above an optional primary button.
 * Back presses from the system or the toolbar are forwarded only while isBackPressEnabled is true.
 */
package kz.zalvafen.esign.impl.presentation.screen.status

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.eshop.esign.impl.R
import kz.zalvafen.esign.impl.presentation.screen.widget.ResultStateHeaderWidget
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * The composable is stateless. Callers change what it shows only by passing a new uiState, and
 * they handle every action it emits.
 */
@Composable
internal fun EsignStatusScreen(
    uiState: EsignStatusUiState,
    onAction: (EsignStatusAction) -> Unit,
) {
    // The handler stays registered even when isBackPressEnabled is false. The system back gesture
    // is then consumed and does nothing, instead of leaving the screen.
    BackHandler {
        if (uiState.isBackPressEnabled) {
            onAction(EsignStatusAction.OnBackPressed)
        }
    }
    // When back is disabled, the toolbar gets a null onBackClick rather than a callback. This
    // mirrors the BackHandler check above.
    Scaffold(
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        topBar = {
            if (uiState.lceState != LCEState.Loading) return@Scaffold
            ToolbarWidget(
                title = stringResource(R.string.esign_status_title),
                modifier = Modifier.testTagAsId("EsignStatusScreenToolBar"),
                onBackClick = if (uiState.isBackPressEnabled) {
                    { onAction(EsignStatusAction.OnBackPressed) }
                } else null,
                elevation = 0.dp,
            )
        },
        content = {
            LCEStateWidget(
                state = uiState.lceState,
                loadingContent = { LoadingContent(state = uiState) },
                onButtonClick = { onAction(EsignStatusAction.OnStartFlowPressed) },
            ) {
                // The outer column fills the area left after applying the padding passed into the
                // lambda. It stacks the header area over the button.
                Column(
                    modifier = Modifier
                        .padding(it)
                        .fillMaxSize()
                        .background(LocalAppThemeV3.color.backgroundBaseDefault)
                        .testTagAsId("EsignStatusScreen"),
                ) {
                    // weight(1f) gives this column all the height the button does not use, which
                    // keeps the button at the bottom. verticalScroll lets a tall header scroll
                    // instead of pushing the button off screen. Center arrangement centres a short
                    // header.
                    Column(
                        modifier = Modifier
                            .verticalScroll(rememberScrollState())
                            .weight(1f)
                            .testTagAsId("EsignStatusScreenColumn"),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        ResultStateHeaderWidget(
                            dvo = uiState.screen,
                        )
                    }

                    // The button is composed only when primaryButton is non-null. Inside run, this
                    // is that button model. It is sent back in OnPrimaryButtonClicked, so the
                    // handler receives the exact button that was tapped.
                    uiState.primaryButton?.run {
                        MainButton(
                            text = title,
                            onClick = { onAction(EsignStatusAction.OnPrimaryButtonClicked(this)) },
                            modifier = Modifier
                                .testTagAsId("EsignStatusScreenMainButton")
                                .padding(LocalAppThemeV3.spacing.brandSpace400),
                        )
                    }
                }
            }
        },
    )
}

@Composable
private fun LoadingContent(
    state: EsignStatusUiState,
    modifier: Modifier = Modifier,
) {
    // The loading view uses backgroundBaseConstant, the same colour as the Scaffold. The content
    // column uses backgroundBaseDefault instead.
    Column(
        modifier = modifier
            .background(LocalAppThemeV3.color.backgroundBaseConstant)
            .fillMaxSize()
            .testTagAsId("EsignStatusScreenLoading"),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // The loading state reuses the screen's title and subtitle. orEmpty lets a null screen
        // still render the loading indicator instead of failing.
        ResultState(
            type = ResultStateType.Loading,
            title = state.screen?.title.orEmpty(),
            description = state.screen?.subtitle.orEmpty(),
            modifier = Modifier.testTagAsId("EsignStatusScreenLoadingResultState"),
        )
    }
}

@Composable
private fun EsignStatusScreenPreview() {
    Tele2AppTheme {
    }
}
