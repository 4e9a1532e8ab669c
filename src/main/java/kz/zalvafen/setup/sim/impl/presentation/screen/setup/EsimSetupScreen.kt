/*
 * Draws the eSIM setup screen in Compose from one immutable uiState and reports every user intent
 * through the onAction callback instead of acting itself. EsimSetupScreen puts a Scaffold around
 * an LCEStateWidget driven by uiState.lceState and passes Content as that widget's content slot.
 * Content shows a centred success result above two bottom buttons for the two setup routes. System
 * back and the widget's button both send OnBackButtonClicked, so the caller owns navigation.
 */
package kz.zalvafen.setup.sim.impl.presentation.screen.setup

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButton
import kz.zalvafen.core.ui.compose.widget.button.group.GroupButtonItem
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.setup.sim.impl.R
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

@Composable
internal fun EsimSetupScreen(
    uiState: EsimSetupUiState,
    onAction: (EsimSetupAction) -> Unit,
) {
    // System back is intercepted here, so the screen never pops itself; whoever handles
    // OnBackButtonClicked must do the navigation.
    BackHandler {
        onAction(EsimSetupAction.OnBackButtonClicked)
    }
    Scaffold(
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
        content = { paddings ->
            Box(
                modifier = Modifier
                    .testTagAsId("EsimSetupScreenLceState")
                    .fillMaxSize()
                    .padding(paddings)
            ) {
                // The widget's own button is mapped to the same back action as system back, so
                // both exits reach one handler.
                LCEStateWidget(
                    state = uiState.lceState,
                    onButtonClick = {
                        onAction(EsimSetupAction.OnBackButtonClicked)
                    },
                    content = { Content(onAction) }
                )
            }
        }
    )
}

@Composable
private fun Content(
    onAction: (EsimSetupAction) -> Unit,
) {
    val testTag = Modifier.fillMaxSize().testTagAsId("EsimSetupScreenContent")
    Box(modifier = testTag) {
        // The 100.dp bottom padding lifts the centred result so it stays clear of the button
        // group, which sits at the bottom of the same Box.
        ResultState(
            type = ResultStateType.Success,
            title = stringResource(R.string.fragment_esim_setup_lpa_title),
            description = stringResource(R.string.fragment_esim_setup_lpa_text),
            modifier = Modifier
                .align(Alignment.Center)
                .padding(bottom = 100.dp)
                .testTagAsId("EsimSetupScreenResultState"),
        )
        // Neither button changes any state here; each only sends its action, auto setup from the
        // primary button and QR setup from the secondary one.
        GroupButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTagAsId("EsimSetupScreenGroupButton"),
            primaryButton = GroupButtonItem(
                text = stringResource(R.string.fragment_esim_setup_auto_setup),
                onClick = { onAction(EsimSetupAction.OnAutoSetupButtonClicked) }
            ),
            secondaryButton = GroupButtonItem(
                text = stringResource(R.string.fragment_esim_setup_setup_by_qr),
                onClick = { onAction(EsimSetupAction.OnSetupByQrButtonClicked) }
            ),
        )
    }
}

/**
 * The default EsimSetupUiState has lceState set to Content, so the preview shows the result and
 * buttons.
 */
@Composable
private fun EsimSetupScreenPreview() {
    Tele2AppTheme {
        EsimSetupScreen(uiState = EsimSetupUiState(), onAction = {})
    }
}
