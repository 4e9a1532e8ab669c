/*
 * Maps each pin-code screen type to the prompt text shown above the pin input, resolving it with
 * stringResource, so it can only be called during composition.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import kz.zalvafen.pincode.api.presentation.model.PinCodeType
import kz.zalvafen.pincode.impl.R

/**
 * Six types have their own string, and any PinCodeType value not listed here falls to the else
 * branch and shows the create-pin prompt.
 */
@Composable
internal fun PinCodeType.description(): String = when (this) {
    PinCodeType.AUTH -> stringResource(R.string.pin_code_auth_text)
    PinCodeType.CONFIRM -> stringResource(R.string.pin_code_confirm_text)
    PinCodeType.ACCESS_ACTION -> stringResource(R.string.pin_code_action_text)
    PinCodeType.CHANGE_PIN_NEW_PIN -> stringResource(R.string.pin_code_change_new_code)
    PinCodeType.CHANGE_PIN_CONFIRM_PIN -> stringResource(R.string.pin_code_change_confirm_code)
    PinCodeType.CHANGE_PIN_CURRENT_PIN -> stringResource(R.string.pin_code_change_current_code)
    else -> stringResource(R.string.pin_code_create_text)
}
