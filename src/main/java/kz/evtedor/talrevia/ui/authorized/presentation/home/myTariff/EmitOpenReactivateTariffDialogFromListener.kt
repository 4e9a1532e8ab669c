/*
 * Emits OpenReactivateTariffDialog on vm.event and has the same effect as the adapter variant. It
 * needs a coroutine.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitOpenReactivateTariffDialogFromListener() {
    vm.event.emit(MyTariffEvent.OpenReactivateTariffDialog)
}
