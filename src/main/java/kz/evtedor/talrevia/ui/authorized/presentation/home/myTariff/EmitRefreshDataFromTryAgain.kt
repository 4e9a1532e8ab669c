package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

/**
 * Identical in effect to the swipe-refresh variant: both emit RefreshData on vm.event.
 */
internal suspend fun MyTariffFragment.emitRefreshDataFromTryAgain() {
    vm.event.emit(MyTariffEvent.RefreshData)
}
