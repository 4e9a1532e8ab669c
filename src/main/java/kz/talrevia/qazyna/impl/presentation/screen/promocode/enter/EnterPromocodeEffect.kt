/*
 * One-shot effects for the enter-promocode screen: closing it, or opening a result screen through
 * a SuccessLauncher. Both are DebounceEffects.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

sealed interface EnterPromocodeEffect : DebounceEffect {
    object CloseScreen : EnterPromocodeEffect
    class OpenResult(val launcher: SuccessLauncher) : EnterPromocodeEffect
}
