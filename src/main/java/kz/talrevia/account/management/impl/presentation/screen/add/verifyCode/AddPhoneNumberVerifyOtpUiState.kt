/*
 * Holds the OTP screen's display state, with progress hidden and no info text by default.
 */
package kz.talrevia.account.management.impl.presentation.screen.add.verifyCode

import androidx.compose.runtime.Stable
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@Stable
data class AddPhoneNumberVerifyOtpUiState(
  val isProgressVisible: Boolean = false,
  val info: ResourceText? = null,
)
