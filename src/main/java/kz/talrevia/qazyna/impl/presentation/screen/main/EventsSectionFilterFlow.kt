/*
 * Wraps a location-state flow so that a collector receives every upstream state except Init. Each
 * call to collect wraps its collector in a new EventsSectionFilterCollector, which does the
 * filtering.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kz.zalvafen.geolocation.api.domain.model.LocationState

internal class EventsSectionFilterFlow(
    private val upstream: Flow<LocationState>
) : Flow<LocationState> {
    override suspend fun collect(collector: FlowCollector<LocationState>) {
        upstream.collect(
            EventsSectionFilterCollector<LocationState>(collector)
        )
    }
}
