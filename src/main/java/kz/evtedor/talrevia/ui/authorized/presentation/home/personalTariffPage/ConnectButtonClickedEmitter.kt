/*
 * Sends ConnectButtonClicked to the view model, which uses the Boolean as isChangeNow for the
 * connect request.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent

internal suspend fun emitConnectButtonClicked(fragment: PersonalTariffFragment, value: Boolean) { fragment.vm.event.emit(
    PersonalTariffEvent.ConnectButtonClicked(value)
) }
