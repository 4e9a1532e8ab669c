/*
 * Root type for the trust options screen's one-off effects, each of which is also a
 * DebounceEffect.
 */
package kz.zalvafen.trustoptions.impl.presentation.screen.main

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface TrustOptionsEffect : DebounceEffect
