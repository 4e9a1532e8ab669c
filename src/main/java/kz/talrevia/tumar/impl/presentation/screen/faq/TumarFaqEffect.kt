/*
 * Effects emitted to the FAQ screen, typed as DebounceEffect; Back is the only one.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TumarFaqEffect : DebounceEffect {
    data object Back : TumarFaqEffect
}
