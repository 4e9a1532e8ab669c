/*
 * Renders the PIN screen from a PinCodeUiState and sends every user action, including the system
 * back press, to the single onPinAction callback. A snackbar box wraps an LCEStateWidget driven by
 * lceState. Inside it, screenState chooses between the PIN entry content and a result panel,
 * animating the switch. The snackbar host state defaults to one remembered across recompositions,
 * so a caller can pass its own to show messages.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.lce.LCEStateWidget
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarBox
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.impl.presentation.screen.pincode.widget.PinCodeContent
import kz.zalvafen.pincode.impl.presentation.screen.pincode.widget.ResultContent

@Composable
internal fun PinCodeScreen(
    uiState: PinCodeUiState,
    onPinAction: (PinCodeAction) -> Unit,
    snackbarHostState: SnackbarHostState = remember { SnackbarHostState() }
) {

    // The back press is reported as the close action, so the view model decides how the screen is
    // left.
    BackHandler {
        onPinAction(PinCodeAction.OnCloseClick)
    }

    // The full-size background and test tag go on the outer snackbar box, so they cover the
    // loading and result states too.
    val contentModifier = Modifier
        .fillMaxSize()
        .background(LocalAppThemeV3.color.backgroundBaseConstant)
        .testTagAsId("PinCodeScreenLCEStateWidget")

    SnackbarBox(
        snackbarHostState = snackbarHostState,
        content = {
            LCEStateWidget(state = uiState.lceState) {
                AnimatedContent(
                    targetState = uiState.screenState,
                    modifier = Modifier.fillMaxSize(),
                    label = "AnimatedPinCodeScreenContent"
                ) { screenState ->
                    when (screenState) {
                        // PinCode gets the whole uiState, while a ResultState is passed on by
                        // itself. Because the animation is keyed on screenState, moving to a
                        // result animates.
                        ScreenState.PinCode -> PinCodeContent(uiState, onPinAction)
                        is ScreenState.ResultState -> ResultContent(screenState, onPinAction)
                    }
                }
            }
        },
        modifier = contentModifier
    )
}
