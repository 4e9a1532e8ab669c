/*
 * One-off navigation effects of the status screen: going back to the themes, or opening the cards
 * with a CardsLauncher as the argument.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface StudyStatusEffect : DebounceEffect {
  data object OpenThemes : StudyStatusEffect
  class OpenCards(val launcher: CardsLauncher) : StudyStatusEffect
}
