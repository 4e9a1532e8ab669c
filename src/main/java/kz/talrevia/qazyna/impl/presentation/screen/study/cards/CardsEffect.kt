/*
 * Lists the debounced effects the cards screen can emit: one carrying a theme alias, a stateless
 * error object, and one carrying a status launcher.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface CardsEffect : DebounceEffect {

    class OpenEndStudy(val themeAlias: String) : CardsEffect

    data object OpenEndErrorStudy : CardsEffect

    class OpenStatus(val launcher: StatusLauncher) : CardsEffect

}
