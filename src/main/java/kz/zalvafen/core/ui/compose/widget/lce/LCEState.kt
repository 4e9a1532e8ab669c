package kz.zalvafen.core.ui.compose.widget.lce

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import kz.zalvafen.core.domain.model.button.Button as DomainButton
import kz.zalvafen.core.ui.compose.list.ImmutableList

sealed interface LCEState {
    data class Error(val throwable: Throwable) : LCEState
    data object Loading : LCEState

    /**
     * These are not Loading, so a check for Loading never matches them.
     */
    sealed interface ExtendedLoading : LCEState {
        data object LoadingOverlayState : ExtendedLoading

        data class LoadingWithTextState(
            val title: ResourceText,
            val text: ResourceText? = null,
        ) : ExtendedLoading
    }

    /**
     * tint is a lambda, so two Status values are equal only when they hold the same lambda
     * instance; creating a new lambda each time makes otherwise identical states unequal.
     */
    data class Status(
        val title: ResourceText,
        val description: ResourceText? = null,
        val image: ResourceImage? = null,
        val buttons: ImmutableList<Button>? = null,
        val tint: (@Composable () -> ColorFilter)? = null,
    ) : LCEState {

        data class Button(
            val text: ResourceText,
            val type: DomainButton.Type = DomainButton.Type.PRIMARY,
            val actionType: DomainButton.ActionType = DomainButton.ActionType.NATIVE,
            val enabled: Boolean = true,
            val action: String? = null,
            val code: String? = null,
        )
    }

    data object Content : LCEState
}
