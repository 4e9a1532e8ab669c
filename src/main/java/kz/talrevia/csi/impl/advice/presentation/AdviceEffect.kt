/*
 * Defines one-off effects for the advice screen; SendAdvice carries text.
 */
package kz.talrevia.csi.impl.advice.presentation

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface AdviceEffect: DebounceEffect {

    class SendAdvice(val text: String) : AdviceEffect

}
