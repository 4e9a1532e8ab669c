/*
 * Suspends while emitting AddonsItemClicked for the option into the view model's event flow, which
 * handles it as an addons click, then refreshes price and preset.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffEvent
import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.model.PersonalTariffOptions

internal suspend fun emitAddonsItemClicked(fragment: PersonalTariffFragment, options: PersonalTariffOptions) { fragment.vm.event.emit(
    PersonalTariffEvent.AddonsItemClicked(options)
) }
