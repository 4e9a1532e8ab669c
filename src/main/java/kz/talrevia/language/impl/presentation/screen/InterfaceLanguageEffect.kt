/*
 * Defines one-off screen effects, each a DebounceEffect: going back, or recreating the screen for
 * the current language code.
 */
package kz.talrevia.language.impl.presentation.screen

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface InterfaceLanguageEffect : DebounceEffect {

    data object OpenPreviousScreen : InterfaceLanguageEffect

    class RecreateScreen(
        val currentLanguageCode: String,
    ) : InterfaceLanguageEffect
}
