package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

/**
 * Emits the same RefreshData event as the Listener3 variant; needs a coroutine to call.
 */
internal suspend fun MyTariffFragment.emitRefreshDataFromListener2() {
    vm.event.emit(MyTariffEvent.RefreshData)
}
