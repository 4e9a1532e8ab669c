/*
 * Wraps onAction and one item into a no-argument callback that reports OnActiveServiceItemClicked,
 * used as the banner arrow icon's onClick.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

internal class ActiveServiceIconClickAction(
    private val onAction: (ServiceCatalogAction) -> Unit,
    private val item: ActiveServiceDvo.Item,
) : () -> Unit {
    override fun invoke() {
        onAction(
            ServiceCatalogAction.OnActiveServiceItemClicked(
                item = item
            )
        )
    }
}
