/*
 * Draws the passport-scan step of phone registration as a stateless Compose screen: it reads
 * PassportUiState and reports user taps upward as PassportAction values through onAction. The back
 * arrow in the toolbar and the bottom start button are the only sources of actions. The centred
 * image and text are fixed, apart from the icon taken from the state. Everything is nested inside
 * LCEStateWidget, which receives the state's lceState, and two previews render the default state
 * under two different app themes.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.passport

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.empty.EmptyState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

/**
 * Keeps no state of its own: the caller owns uiState and decides what each action does, so
 * previews can pass a default state and an empty handler.
 */
@Composable
internal fun PassportScreen(
    uiState: PassportUiState,
    onAction: (PassportAction) -> Unit,
) {
    // The whole Scaffold is the content lambda handed to LCEStateWidget together with
    // uiState.lceState; the previews pass the default LCEState.Content.
    LCEStateWidget(state = uiState.lceState) {
        // Each click handler is wrapped in remember keyed on onAction, so the lambda keeps its
        // identity across recompositions and is rebuilt only when a different onAction is
        // supplied.
        Scaffold(
            topBar = {
                ToolbarWidget(
                    title = stringResource(R.string.phone_register_title),
                    modifier = Modifier.testTagAsId("PassportScreenToolbarWidget"),
                    onBackClick = remember(onAction) { { onAction(PassportAction.OnBackClicked) } },
                    elevation = 0.dp,
                )
            },
            bottomBar = {
                MainButton(
                    text = stringResource(R.string.phone_register_start),
                    onClick = remember(onAction) { { onAction(PassportAction.OnStartClicked) } },
                    modifier = Modifier
                        .padding(LocalAppThemeV3.spacing.brandSpace400)
                        .testTagAsId("PassportScreenMainButton"),
                    type = MainButtonType.Primary,
                )
            },
        ) { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .testTagAsId("PassportScreenColumnBox"),
                contentAlignment = Alignment.Center,
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // contentDescription is null, so accessibility services treat the image as
                    // decorative; the 148 dp square size stays fixed whatever drawable
                    // uiState.icon names.
                    Image(
                        painter = painterResource(uiState.icon),
                        contentDescription = null,
                        modifier = Modifier
                            .height(148.dp)
                            .width(148.dp)
                            .testTagAsId("PassportScreenImage"),
                    )

                    EmptyState(
                        title = stringResource(R.string.phone_register_scan_passport_title),
                        subtitle = stringResource(R.string.phone_register_scan_passport_description),
                        modifier = Modifier.testTagAsId("PassportScreenEmptyState"),
                    )
                }
            }
        }
    }
}

/**
 * Both previews use the PassportUiState() defaults and a no-op onAction, so taps in them do
 * nothing.
 */
@Preview
@Composable
private fun PassportScreenT2Preview() = Tele2AppThemeV3 { PassportScreen(uiState = PassportUiState(), onAction = {}) }

@Preview
@Composable
private fun PassportScreenTalreviaPreview() = TalreviaAppThemeV3 { PassportScreen(uiState = PassportUiState(), onAction = {}) }
