/*
 * Wraps a collector so that only LocationState.Success values are passed on; every other emitted
 * value is dropped without notice.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kotlinx.coroutines.flow.FlowCollector

import kz.zalvafen.geolocation.api.domain.model.LocationState

internal class LocationSuccessCollector(
    private val collector: FlowCollector<LocationState.Success>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        if (value is LocationState.Success) {
            collector.emit(value)
        }
    }
}
