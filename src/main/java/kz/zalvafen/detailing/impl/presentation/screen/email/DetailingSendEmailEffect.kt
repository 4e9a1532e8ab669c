/*
 * Holds the one-off effects for the email screen; its single effect requests closing it.
 */
package kz.zalvafen.detailing.impl.presentation.screen.email

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface DetailingSendEmailEffect : DebounceEffect {

    data object OnCloseScreen : DetailingSendEmailEffect

}
