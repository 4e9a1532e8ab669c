/*
 * Emits UnlimitedServicesInfoClicked for the tapped option into the view model's event flow; the
 * view model answers by opening the unlimited-service dialog.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

internal suspend fun emitUnlimitedServicesInfoClicked(fragment: PersonalTariffFragment, options: PersonalTariffOptions) { fragment.vm.event.emit(
    PersonalTariffEvent.UnlimitedServicesInfoClicked(options)
) }
