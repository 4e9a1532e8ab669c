/*
 * Function object that returns a newly constructed AddonsAdapter each time it is invoked.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage

import kz.evtedor.talrevia.ui.authorized.presentation.home.personalTariffPage.adapter.AddonsAdapter

internal object AddonsAdapterProvider : () -> AddonsAdapter {
    override fun invoke() = AddonsAdapter()
}
