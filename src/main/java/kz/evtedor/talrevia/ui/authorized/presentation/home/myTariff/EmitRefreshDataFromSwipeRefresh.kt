package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

/**
 * Emits the same RefreshData event as the try-again variant; needs a coroutine to call.
 */
internal suspend fun MyTariffFragment.emitRefreshDataFromSwipeRefresh() {
    vm.event.emit(MyTariffEvent.RefreshData)
}
