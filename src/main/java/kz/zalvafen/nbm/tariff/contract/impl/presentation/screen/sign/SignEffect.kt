/*
 * One-off sign screen effects, debounced through DebounceEffect: open VLink with the given
 * launcher, or go back.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.vlink.VLinkLauncher

internal sealed interface SignEffect : DebounceEffect {
    class OpenVLink(val launcher: VLinkLauncher) : SignEffect

    object Back : SignEffect
}
