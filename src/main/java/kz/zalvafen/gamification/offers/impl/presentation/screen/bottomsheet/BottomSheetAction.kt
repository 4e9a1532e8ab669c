package kz.zalvafen.gamification.offers.impl.presentation.screen.bottomsheet

internal sealed interface BottomSheetAction {
    /**
     * A link tapped in the sheet's HTML description, passed on as it was tapped.
     */
    class OnUrlClicked(val url: String) : BottomSheetAction
}
