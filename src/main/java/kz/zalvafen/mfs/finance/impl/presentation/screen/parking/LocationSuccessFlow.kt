/*
 * Turns a flow of any values into a flow of LocationState.Success by collecting the upstream
 * through LocationSuccessCollector, which drops non-success items.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kz.zalvafen.geolocation.api.domain.model.LocationState

internal class LocationSuccessFlow(
    private val upstream: Flow<*>,
) : Flow<LocationState.Success> {

    override suspend fun collect(collector: FlowCollector<LocationState.Success>) {
        upstream.collect(LocationSuccessCollector(collector))
    }
}
