/*
 * Suspends to emit OpenSafeHistory on vm.event, so it must run in a coroutine.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitOpenSafeHistory() {
    vm.event.emit(MyTariffEvent.OpenSafeHistory)
}
