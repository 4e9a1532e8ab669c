/*
 * Effects the terms screen can emit, going back or OpenIin, both typed as DebounceEffect.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.terms

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TermsEffect : DebounceEffect {
    object Back : TermsEffect
    object OpenIin : TermsEffect
}
