/*
 * One-time effects of the Qino list screen: close it, or open a given URL in a browser.
 */
package kz.talrevia.qazyna.impl.presentation.screen.qino.list

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface QinoListEffect : DebounceEffect {
    object CloseScreen : QinoListEffect
    class OpenBrowser(val url: String) : QinoListEffect
}
