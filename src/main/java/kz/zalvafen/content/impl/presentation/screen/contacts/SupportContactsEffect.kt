/*
 * One-off effects sent from the support contacts view model to its dialog.
 */
package kz.zalvafen.content.impl.presentation.screen.contacts

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface SupportContactsEffect : DebounceEffect {
    class OpenBrowser(val link: String) : SupportContactsEffect
}
