/*
 * Sends the same OnActiveServiceItemClicked event as the icon action, but serves as the click
 * handler for the whole banner row.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kz.zalvafen.service.impl.presentation.model.ActiveServiceDvo

internal class ActiveServiceItemClickAction(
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
