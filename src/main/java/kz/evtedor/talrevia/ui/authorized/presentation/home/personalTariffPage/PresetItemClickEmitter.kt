/*
 * Emits a PresetItemClicked event carrying the chosen preset type on the fragment's view-model
 * event stream, suspending for as long as emit does.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffPresetType

internal suspend fun PersonalTariffFragment.emitPresetItemClicked(
    type: PersonalTariffPresetType
) {
    val clicked = PersonalTariffEvent.PresetItemClicked(type)
    vm.event.emit(clicked)
}
