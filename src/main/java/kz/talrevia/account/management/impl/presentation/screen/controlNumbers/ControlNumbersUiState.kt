/*
 * Holds what the control-numbers screen renders: a Content list or the Empty marker, the active
 * loading indicator and a clicked number. A null field means none.
 */
package kz.talrevia.account.management.impl.presentation.screen.controlNumbers

import kz.talrevia.account.management.impl.domain.model.ManagedNumber

data class ControlNumbersUiState(
    val state: State? = null,
    val loadingType: LoadingType? = null,
    val clickedItem: ManagedNumber? = null
) {
    interface State {
        class Content(val items: List<ManagedNumber>) : State
        object Empty : State
    }

    enum class LoadingType {
        Dialog, SwipeRefresh
    }
}
