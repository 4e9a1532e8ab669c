/*
 * Lays out the PIN screen as a centred column with a title taken from the PIN type, a spacer and
 * PinWidget. A close or back control can be overlaid in a corner of the screen. This composable
 * emits only OnCloseClick itself and passes onPinAction on to PinWidget for all other input.
 * Whether the control appears depends on the PIN type, while its corner and icon depend on the
 * operator and on whether the type is AUTH.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeAction
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeUiState

@Composable
internal fun PinCodeContent(
    state: PinCodeUiState,
    onPinAction: (PinCodeAction) -> Unit,
) {
    // The full-size box lets the column be centred while the icon button is aligned to a corner
    // independently of it.
    Box(Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.Center)
                .testTagAsId("pinCodeScreenContent"),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = state.type.description(),
                modifier = Modifier.fillMaxWidth().testTagAsId("pinCodeScreenTitle").padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                ),
                color = LocalAppThemeV3.color.textBaseSecondary,
                textAlign = TextAlign.Center,
                style = LocalAppThemeV3.typography.bodyRegularMedium,
            )

            Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace800))

            PinWidget(
                state = state,
                onPinAction = onPinAction,
            )
        }
        if (state.type.isCloseIconVisible) {
            // Tele2 always puts the control top-right; Talrevia puts it there only on AUTH and
            // top-left otherwise, matching the icon choice below.
            val contentAlignment = when (state.operatorType) {
                OperatorType.Tele2 -> Alignment.TopEnd
                OperatorType.Talrevia -> when (state.type) {
                    PinCodeType.AUTH -> Alignment.TopEnd
                    else -> Alignment.TopStart
                }
            }
            // Tele2 always gets Close, and Talrevia gets Close only on AUTH. For example, Talrevia
            // on CHANGE_PIN_NEW_PIN shows ArrowBack in the top-left corner.
            val icon = when (state.operatorType) {
                OperatorType.Tele2 -> Icons.Default.Close
                OperatorType.Talrevia -> when (state.type) {
                    PinCodeType.AUTH -> Icons.Default.Close
                    else -> Icons.Default.ArrowBack
                }
            }

            // The click lambda is remembered against onPinAction, so it is rebuilt only when that
            // callback changes and not on every recomposition.
            IconButton(
                onClick = remember(onPinAction) { { onPinAction(PinCodeAction.OnCloseClick) } },
                modifier = Modifier
                    .align(contentAlignment)
                    .padding(start = 8.dp, top = 24.dp, end = 8.dp)
                    .testTagAsId("pinCodeScreenCloseIcon"),
            ) {
                Icon(icon, null)
            }
        }
    }
}

/**
 * The control is shown only for AUTH and the two change-PIN steps. Every other type falls into
 * else and hides it, including any type added later.
 */
private val PinCodeType.isCloseIconVisible: Boolean
    get() = when (this) {
        PinCodeType.AUTH,
        PinCodeType.CHANGE_PIN_NEW_PIN,
        PinCodeType.CHANGE_PIN_CURRENT_PIN,
        -> true

        else -> false
    }
