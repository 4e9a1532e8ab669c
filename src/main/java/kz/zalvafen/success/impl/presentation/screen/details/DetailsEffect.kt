/*
 * Declares the sealed effect type for details, extending DebounceEffect.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface DetailsEffect : DebounceEffect
