/*
 * One-off navigation commands from the tariff resource screen.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource

import kz.talrevia.tumar.api.presentation.navigation.TumarShowStatisticLauncher
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.service.api.presentation.screen.list.ServiceListLauncher

/**
 * Each effect extends DebounceEffect.
 */
internal sealed interface MyTariffResourceEffect : DebounceEffect {
    /**
     * Targets without arguments are data objects.
     */
    data object OpenPreviousScreen : MyTariffResourceEffect
    data object OpenRoamingMainScreen : MyTariffResourceEffect
    data object OpenSafeScreen : MyTariffResourceEffect
    data object OpenInterCalls : MyTariffResourceEffect
    /**
     * Targets that need input carry a launcher instead. These are plain classes, so equality is by
     * identity.
     */
    class OpenBrowserScreen(val launcher: BrowserLauncher) : MyTariffResourceEffect
    class OpenServiceList(val launcher: ServiceListLauncher) : MyTariffResourceEffect
    class OpenTumarScreen(val launcher: TumarShowStatisticLauncher) : MyTariffResourceEffect
}
