/*
 * The single effect here is closing, typed as a DebounceEffect.
 */
package kz.zalvafen.eshop.presentation.screen.faq

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface FaqEffect : DebounceEffect {

    data object Close : FaqEffect
}
