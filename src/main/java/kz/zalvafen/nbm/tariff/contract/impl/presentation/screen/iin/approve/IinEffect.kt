/*
 * One-off IIN screen effects: go back, open the refresh flow carrying a ResultLauncher, or open
 * signing; each is a DebounceEffect.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.iin.approve

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal sealed interface IinEffect : DebounceEffect {

    object Back : IinEffect

    class OpenIinRefresh(
        val launcher: ResultLauncher
    ) : IinEffect

    object OpenSign : IinEffect

}
