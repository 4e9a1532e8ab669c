/*
 * Suspends to emit OpenSwitchTariff on vm.event, so callers must be inside a coroutine.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitOpenSwitchTariff() {
    vm.event.emit(MyTariffEvent.OpenSwitchTariff)
}
