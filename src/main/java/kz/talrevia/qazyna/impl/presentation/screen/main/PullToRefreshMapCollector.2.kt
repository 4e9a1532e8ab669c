package kz.talrevia.qazyna.impl.presentation.screen.main

import kotlinx.coroutines.flow.FlowCollector

// Maps each UI state to whether no section is still loading.
internal class PullToRefreshMapCollector<T>(private val downstream: FlowCollector<Boolean>) :
    FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast throws ClassCastException for any value that is not a MainUiState; an empty
        // section list yields true.
        downstream
            .emit(
                (value as MainUiState)
                    .sections
                    .none { section ->
                        section
                            .state is MainUiState.Section.SectionState.Loading
                    }
            )
    }
}
