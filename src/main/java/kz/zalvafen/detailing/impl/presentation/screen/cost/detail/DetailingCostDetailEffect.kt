/*
 * Sealed effect type of the cost detail view model, and every effect is also a DebounceEffect.
 */
package kz.zalvafen.detailing.impl.presentation.screen.cost.detail

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface DetailingCostDetailEffect : DebounceEffect
