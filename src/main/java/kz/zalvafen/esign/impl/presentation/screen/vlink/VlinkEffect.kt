/*
 * One-shot navigation commands from the view model, each a DebounceEffect, which VlinkFragment
 * turns into navigator calls.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.esign.impl.presentation.screen.status.EsignStatusLauncher

internal sealed interface VlinkEffect : DebounceEffect {
    data object CloseScreen : VlinkEffect

    class OpenEsignStatusScreen(
        val launcher: EsignStatusLauncher,
    ) : VlinkEffect

    data object OpenDeviceCatalogScreen : VlinkEffect
}
