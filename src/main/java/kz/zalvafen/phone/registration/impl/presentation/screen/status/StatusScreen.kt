/*
 * Draws a phone registration status screen from a StatusUiState and sends each user tap to the
 * caller as a StatusAction through onAction, holding no state of its own. LCEStateWidget picks the
 * slot from uiState.lceState. The loading slot shows a toolbar with a back button over an empty
 * body. The content slot shows a centred result title with a full-width primary button below it.
 * Two previews render the content state, one under each app theme.
 */
package kz.zalvafen.phone.registration.impl.presentation.screen.status

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.button.main.MainButtonType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.phone.registration.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
internal fun StatusScreen(
    uiState: StatusUiState,
    onAction: (StatusAction) -> Unit,
) {
    // The outer Box fills the screen with the theme's base background, and its test tag lets UI
    // tests find the whole state widget.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppThemeV3.color.backgroundBaseDefault)
            .testTagAsId("StatusScreenLCEStateWidget"),
        contentAlignment = Alignment.TopStart
    ) {
        // Only the loading and content slots are supplied here, so what appears is set entirely by
        // uiState.lceState.
        LCEStateWidget(
            state = uiState.lceState,
            loadingContent = {
                LoadingContent(
                    onAction = onAction
                )
            },
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // weight(1f) gives this Box all the height the button leaves over, which
                    // centres the result in that space and pins the button to the bottom.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        // The null and the empty lambda are positional, so they bind to the second
                        // and fourth parameters, and title and modifier must stay at positions one
                        // and three for the call to compile.
                        ResultState(
                            title = stringResource(id = R.string.phone_register_status_title),
                            null,
                            modifier = Modifier.testTagAsId("StatusScreenResultState"),
                            { },
                        )
                    }
                    // A tap sends OnPrimaryButtonClicked, and the caller decides what follows.
                    MainButton(
                        text = stringResource(id = R.string.phone_register_error_button_text_1),
                        type = MainButtonType.Primary,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(LocalAppThemeV3.spacing.brandSpace400)
                            .testTagAsId("StatusScreenMainButton"),
                        onClick = { onAction.invoke(StatusAction.OnPrimaryButtonClicked) },
                    )
                }
            }
        )
    }
}

/**
 * While loading, the user sees only the toolbar, and a back tap sends OnBackClicked.
 */
@Composable
private fun LoadingContent(
    onAction: (StatusAction) -> Unit
) {
    Scaffold(
        topBar = {
            ToolbarWidget(
                title = stringResource(id = R.string.phone_register_title),
                elevation = 0.dp,
                modifier = Modifier.testTagAsId("StatusScreenToolbarWidget"),
                onBackClick = { onAction.invoke(StatusAction.OnBackClicked) },
            )
        }
    ) { }
}

/**
 * Passing LCEState.Content shows the content slot, and onAction ignores every action.
 */
@Preview
@Composable
private fun StatusScreenT2Preview() {
    Tele2AppThemeV3 {
        StatusScreen(
            uiState = StatusUiState(lceState = LCEState.Content),
            onAction = {}
        )
    }
}

/**
 * Draws the same content state under the other theme.
 */
@Preview
@Composable
private fun StatusScreenTalreviaPreview() {
    TalreviaAppThemeV3 {
        StatusScreen(
            uiState = StatusUiState(lceState = LCEState.Content),
            onAction = {}
        )
    }
}
