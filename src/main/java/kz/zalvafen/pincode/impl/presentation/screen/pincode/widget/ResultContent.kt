/*
 * Shows the result step of the pin-code screen, with a centered result block built from
 * ScreenState.ResultState and a bottom button. The button does not navigate itself. It sends
 * PinCodeAction.OnNavigateToMainClick through onPinAction, and the caller handles it.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.main.MainButton
import kz.zalvafen.core.ui.compose.widget.state.result.ResultState
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.impl.R
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeAction
import kz.zalvafen.pincode.impl.presentation.screen.pincode.ScreenState

/**
 * titleRedId and textRedId are passed straight to stringResource, so both must be valid string
 * resource ids.
 */
@Composable
internal fun ResultContent(
    resultState: ScreenState.ResultState,
    onPinAction: (PinCodeAction) -> Unit,
) {
    // Spacing is read from the theme's composition local, so the button padding follows the active
    // theme.
    val spacing = LocalAppThemeV3.spacing
    // The result block and the button are both children of one full-size Box, so they are layered
    // by alignment rather than laid out in a column.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTagAsId("pinCodeScreenResultContent"),
        contentAlignment = Alignment.TopStart,
    ) {
        ResultState(
            type = resultState.type,
            title = stringResource(resultState.titleRedId),
            description = stringResource(resultState.textRedId),
            modifier = Modifier
                .align(Alignment.Center)
                .testTagAsId("pinCodeScreenResultState"),
        )
        // The padding comes after alignment in the modifier chain, so it insets the button within
        // its bottom-center position.
        MainButton(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .testTagAsId("pinCodeScreenResultButton")
                .padding(
                    horizontal = spacing.brandSpace400,
                    vertical = spacing.brandSpace300,
                ),
            text = stringResource(R.string.pin_code_to_main),
            onClick = { onPinAction(PinCodeAction.OnNavigateToMainClick) },
        )
    }
}
