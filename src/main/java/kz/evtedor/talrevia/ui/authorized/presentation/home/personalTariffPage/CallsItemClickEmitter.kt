/*
 * Wraps the chosen options in a CallsItemClicked event and emits it on the fragment's view-model
 * event stream, suspending for as long as emit does.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

internal suspend fun PersonalTariffFragment.emitCallsItemClicked(
    options: PersonalTariffOptions
) {
    val clicked = PersonalTariffEvent.CallsItemClicked(options)
    vm.event.emit(clicked)
}
