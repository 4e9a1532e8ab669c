/*
 * Holds what the send-to-email screen shows: text resources filled in after creation, the typed
 * address as an editable field value, and flags for the button and the input error highlight.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.compose.ui.text.input.TextFieldValue
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

data class DetailingSendEmailUiState(
    val title: ResourceText = ResourceText.String(String.empty),
    val subtitle: ResourceText = ResourceText.String(String.empty),
    val placeholder: ResourceText = ResourceText.String(String.empty),
    val email: String = String.empty,
    val buttonName: ResourceText = ResourceText.String(String.empty),
    val domain: TextFieldValue = TextFieldValue(),
    val isButtonEnabled: Boolean = false,
    val isInputErrorStateVisible: Boolean = false
)
