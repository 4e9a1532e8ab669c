/*
 * Switcher callback that forwards the new checked value together with the held item as
 * OnActiveServiceSwitcherChanged, leaving any state change to onAction's receiver.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

internal class ActiveServiceSwitcherAction(
    private val onAction: (ServiceCatalogAction) -> Unit,
    private val item: ActiveServiceDvo.Item,
) : (Boolean) -> Unit {
    override fun invoke(connected: Boolean) {
        onAction(
            ServiceCatalogAction.OnActiveServiceSwitcherChanged(
                checked = connected,
                item = item
            )
        )
    }
}
