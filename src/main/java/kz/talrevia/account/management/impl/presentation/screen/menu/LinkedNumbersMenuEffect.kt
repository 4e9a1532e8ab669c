/*
 * Declares the single effect the menu can emit, a request to close it.
 */
package kz.talrevia.account.management.impl.presentation.screen.menu

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface LinkedNumbersMenuEffect : DebounceEffect {

    object CloseScreen : LinkedNumbersMenuEffect
}
