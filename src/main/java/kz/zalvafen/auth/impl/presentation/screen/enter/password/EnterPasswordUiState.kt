/*
 * Holds the immutable password-entry screen state: load status, display phone number, typed
 * password, an optional field error and the login button's loading flag.
 */
package kz.zalvafen.auth.impl.presentation.screen.enter.password

import kz.zalvafen.core.domain.util.ext.getEmpty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class EnterPasswordUiState(
    val lceState: LCEState = LCEState.Content,
    val phoneNumber: String = String.getEmpty(),
    val password: String = String.getEmpty(),

    val passwordFieldError: ResourceText? = null,
    val isButtonLoading: Boolean = false,
)
