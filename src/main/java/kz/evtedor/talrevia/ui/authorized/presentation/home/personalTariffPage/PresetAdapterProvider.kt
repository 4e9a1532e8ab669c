/*
 * Function object that returns a newly constructed PresetsAdapter each time it is invoked.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.PresetsAdapter

internal object PresetAdapterProvider : () -> PresetsAdapter {
    override fun invoke() = PresetsAdapter()
}
