/*
 * Emits OpenReactivateTariffDialog on vm.event, the same event the listener variant emits. It
 * needs a coroutine.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitOpenReactivateTariffDialogFromAdapter() {
    vm.event.emit(MyTariffEvent.OpenReactivateTariffDialog)
}
