/*
 * Immutable login screen state, replaced with edited copies as the phone number and loading status
 * change.
 */
package kz.talrevia.auth.impl.presentation.screen.login

import kz.zalvafen.core.domain.util.ext.empty

data class LoginUiState(
    val phoneValue: String = String.empty,
    val isLoadingButton: Boolean = false,
    val isButtonEnabled: Boolean = false,
    val isEnterByPasswordButtonVisible: Boolean = false
)
