/*
 * Holds the linked-numbers screen state: an optional State, the account last clicked and the
 * loading style. The items list comes only from Content and is empty for Error, Empty or a null
 * state.
 */
package kz.talrevia.account.management.impl.presentation.screen.linkedNumbers

import kz.talrevia.account.management.impl.domain.model.LinkedNumbersAccount

data class LinkedNumbersUiState(
    val state: State? = null,
    val clickedItem: LinkedNumbersAccount? = null,
    val loadingType: LoadingType? = null,
) {

    val items: List<Any>
        get() = (state as? State.Content)?.items ?: listOf()

    enum class LoadingType {
        Dialog, SwipeRefresh
    }

    sealed interface State {
        class Content(
            val items: List<Any>,
        ) : State

        object Error : State

        object Empty : State
    }
}
