/*
 * Flow collector that wraps each emitted content scroll value in an OnContentScrollChanged action
 * and passes it to onAction.
 */
package kz.zalvafen.service.impl.presentation.screen.detail

import kotlinx.coroutines.flow.FlowCollector

internal class ContentScrollCollector(
    private val onAction: (ServiceDetailAction) -> Unit
) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        onAction(ServiceDetailAction.OnContentScrollChanged(value = value))
    }
}
