/*
 * Defines one-off commands the fragment carries out: going back or opening a URL.
 */
package kz.zalvafen.fmc.tv.impl.presentation.screen.channel

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

sealed interface TvChannelEffect : DebounceEffect {

    object OpenPreviousPage : TvChannelEffect

    class OpenWebPage(val url: String) : TvChannelEffect
}
