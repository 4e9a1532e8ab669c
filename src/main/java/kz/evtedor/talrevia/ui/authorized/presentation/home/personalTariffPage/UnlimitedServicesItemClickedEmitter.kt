/*
 * Emits UnlimitedServicesItemClicked for the option; the view model updates the selection list,
 * then price and preset title. The fragment uses it for the dialog's callback.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

internal suspend fun emitUnlimitedServicesItemClicked(fragment: PersonalTariffFragment, options: PersonalTariffOptions) { fragment.vm.event.emit(
    PersonalTariffEvent.UnlimitedServicesItemClicked(options)
) }
