package kz.zalvafen.common.bottomsheet.presentation.screen.bottomsheet

/**
 * Taps on the sheet's buttons, sent by the screen to the view model.
 */
sealed interface BottomSheetAction {
    data object OnPrimaryButtonClicked : BottomSheetAction
    data object OnSecondaryButtonClicked : BottomSheetAction
}
