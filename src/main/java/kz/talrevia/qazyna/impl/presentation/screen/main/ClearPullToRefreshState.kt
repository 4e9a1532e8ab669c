/*
 * Whatever value is passed, stores a copy of the current UI state with isPullToRefresh set to
 * false.
 */
package kz.talrevia.qazyna.impl.presentation.screen.main

internal class ClearPullToRefreshState(
    private val model: MainViewModel
) {
    suspend operator fun invoke(value: Boolean) {
        model.setState(model.uiState.value.copy(isPullToRefresh = false))
    }
}
