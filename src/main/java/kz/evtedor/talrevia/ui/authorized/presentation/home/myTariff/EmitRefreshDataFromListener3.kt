package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

/**
 * Identical in effect to the Listener2 variant: both emit RefreshData on vm.event.
 */
internal suspend fun MyTariffFragment.emitRefreshDataFromListener3() {
    vm.event.emit(MyTariffEvent.RefreshData)
}
