package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector
import kz.zalvafen.geolocation.api.domain.model.LocationState

// Passes on every location state except the initial one.
internal class EventsSectionFilterCollector<T>(
    private val downstream: FlowCollector<LocationState>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws for values that are not a LocationState; every non-Init state, repeats
        // included, is forwarded.
        if ((value as LocationState) !is LocationState.Init)
            downstream.emit(value)
    }
}
