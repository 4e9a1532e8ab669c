/*
 * Suspends to emit InvokeReactivateTariff on vm.event, so callers need a coroutine.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitInvokeReactivateTariff() {
    vm.event.emit(MyTariffEvent.InvokeReactivateTariff)
}
