/*
 * Types the success screen's one-off effects as debounced effects.
 */
package kz.zalvafen.success.impl.presentation.screen.success

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface SuccessEffect : DebounceEffect
