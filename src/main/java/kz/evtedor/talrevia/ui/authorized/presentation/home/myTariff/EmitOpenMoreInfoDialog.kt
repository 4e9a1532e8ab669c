/*
 * Emits OpenMoreInfoDialog on vm.event from a coroutine, since emit is a suspend call.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff

import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model.MyTariffEvent

internal suspend fun MyTariffFragment.emitOpenMoreInfoDialog() {
    vm.event.emit(MyTariffEvent.OpenMoreInfoDialog)
}
