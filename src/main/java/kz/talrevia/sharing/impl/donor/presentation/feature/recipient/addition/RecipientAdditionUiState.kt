/*
 * Holds the recipient addition screen's phone input, texts and icon. The button starts disabled
 * and not loading.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.addition

import kz.zalvafen.core.domain.util.ext.empty

data class RecipientAdditionUiState (
  val phoneValue: String = String.empty,
  val title: String,
  val buttonText: String,
  val contactIconUrl: String,
  val isButtonEnable: Boolean = false,
  val isButtonLoading: Boolean = false
)
