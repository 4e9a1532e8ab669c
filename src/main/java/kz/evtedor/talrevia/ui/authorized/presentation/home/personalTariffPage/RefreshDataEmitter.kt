/*
 * Sends RefreshData, which makes the view model reload the tariff id it last requested.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent

internal suspend fun emitRefreshData(fragment: PersonalTariffFragment) { fragment.vm.event.emit(
    PersonalTariffEvent.RefreshData
) }
