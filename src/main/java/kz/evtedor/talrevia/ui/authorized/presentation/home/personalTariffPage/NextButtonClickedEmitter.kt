/*
 * Sends NextButtonClicked, to which the view model replies with the connect dialog's totals.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent

internal suspend fun emitNextButtonClicked(fragment: PersonalTariffFragment) { fragment.vm.event.emit(
    PersonalTariffEvent.NextButtonClicked
) }
