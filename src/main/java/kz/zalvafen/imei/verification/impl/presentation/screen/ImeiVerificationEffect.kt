/*
 * One-off navigation effects for the IMEI verification screen, each a DebounceEffect.
 * OpenVerificationInfo and OpenEgov are plain classes, so two instances with equal fields are
 * never equal.
 */
package kz.zalvafen.imei.verification.impl.presentation.screen

import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

internal sealed interface ImeiVerificationEffect : DebounceEffect {

    class OpenVerificationInfo(val launcher: BrowserLauncher) : ImeiVerificationEffect
    class OpenEgov(val link: String)                          : ImeiVerificationEffect
    data object CloseScreen                                   : ImeiVerificationEffect
}
