/*
 * Lists one-off commands that the view model emits for navigation. As DebounceEffect subtypes,
 * they fall under that type's debounce handling.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AboutAppEffect: DebounceEffect {
    data object OpenPreviousScreen: AboutAppEffect

    /**
     * These are plain classes, so two instances with the same phone are not equal.
     */
    class OpenTelephoneDialingApp(val phone: String): AboutAppEffect
    class OpenBrowserScreen(val title: String, val url: String): AboutAppEffect
}
