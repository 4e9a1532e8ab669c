/*
 * One-shot effects of the topic study screen: opening status or cards through the given launcher,
 * or closing the screen, all typed as DebounceEffect.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface StudyThemeEffect : DebounceEffect {
    class OpenStatus(val launcher: StatusLauncher) : StudyThemeEffect
    class OpenCard(val launcher: CardsLauncher) : StudyThemeEffect
    data object CloseScreen : StudyThemeEffect
}
