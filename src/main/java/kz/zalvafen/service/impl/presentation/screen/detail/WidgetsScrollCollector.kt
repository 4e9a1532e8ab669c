/*
 * Flow collector that turns each emitted (index, offset) pair, first then second, into an
 * OnWidgetsScrollChanged action and passes it to onAction.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import kotlinx.coroutines.flow.FlowCollector

internal class WidgetsScrollCollector(
    private val onAction: (ServiceDetailAction) -> Unit
) : FlowCollector<Pair<Int, Int>> {

    override suspend fun emit(value: Pair<Int, Int>) {
        onAction(
            ServiceDetailAction.OnWidgetsScrollChanged(
                index = value.first,
                offset = value.second
            )
        )
    }
}
