/*
 * Wraps the chosen options in an UnlimitedServicesItemClicked event and emits it on the fragment's
 * view-model event stream, suspending for as long as emit does.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

internal suspend fun PersonalTariffFragment.emitUnlimitedServicesItemClicked(
    options: PersonalTariffOptions
) {
    val clicked = PersonalTariffEvent.UnlimitedServicesItemClicked(options)
    vm.event.emit(clicked)
}
