package kz.talrevia.qazyna.impl.presentation.screen.study.cards

/**
 * What the study cards screen reports: closing, retrying, the answer for one card (by its id)
 * and the end of the stack.
 */
internal sealed interface CardsAction {
    data object OnCloseClicked : CardsAction
    data object OnRefreshClicked : CardsAction
    data class OnKnowClicked(val id: String) : CardsAction
    data class OnDonKnowClicked(val id: String) : CardsAction
    data object OnCompleteClicked : CardsAction
}
