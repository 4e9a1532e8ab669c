/*
 * Lists the user actions that the send-email screen passes to its view model's action handler:
 * edits to the domain text, taps on send and taps on close.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import androidx.compose.ui.text.input.TextFieldValue

sealed interface DetailingSendEmailAction {
    class OnDomainInputChanged(val value: TextFieldValue) : DetailingSendEmailAction
    data object OnSendDetailingSendClicked : DetailingSendEmailAction
    data object OnCloseScreenClicked : DetailingSendEmailAction
}
