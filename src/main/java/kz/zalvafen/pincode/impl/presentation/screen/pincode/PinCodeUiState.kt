/*
 * Holds the immutable state the PIN screen renders. operatorType has no default and must be
 * supplied; the view model changes the other fields only through copy.
 */
package kz.zalvafen.pincode.impl.presentation.screen.pincode

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.pincode.api.presentation.model.PinCodeType

data class PinCodeUiState(
    val lceState: LCEState = LCEState.Content,
    val isError: Boolean = false,
    val type: PinCodeType = PinCodeType.NONE,
    val isBiometricAvailable: Boolean = false,
    val screenState: ScreenState = ScreenState.PinCode,
    val operatorType: OperatorType
)
