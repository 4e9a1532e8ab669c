/*
 * Turns each emitted pair from the active-services list into OnActiveServicesContentScrollChanged,
 * using the first value as the index and the second as the offset.
 */
package kz.zalvafen.service.impl.presentation.screen.catalog

import kotlinx.coroutines.flow.FlowCollector

internal class ActiveServicesScrollCollector(
    private val onAction: (ServiceCatalogAction) -> Unit,
) : FlowCollector<Pair<Int, Int>> {
    override suspend fun emit(value: Pair<Int, Int>) {
        onAction(
            ServiceCatalogAction.OnActiveServicesContentScrollChanged(
                index = value.first,
                offset = value.second
            )
        )
    }
}
