/*
 * Does the same mapping as ActiveServicesScrollCollector but for the all-services list, so each
 * index and offset pair becomes OnAllServicesContentScrollChanged.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kotlinx.coroutines.flow.FlowCollector

private class AllServicesScrollCollector(
    private val onAction: (ServiceCatalogAction) -> Unit,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        onAction(
            ServiceCatalogAction.OnAllServicesContentScrollChanged(
                index = value.first,
                offset = value.second
            )
        )
    }
}
