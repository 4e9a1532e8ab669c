/*
 * One-off effects the contacts view model emits, which the fragment turns into closing the screen
 * or opening the tapped contact.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.contacts

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface ContactsEffect : DebounceEffect {
    data object CloseScreen : ContactsEffect

    class OpenIntentAction(
        val contact: String
    ) : ContactsEffect
}
