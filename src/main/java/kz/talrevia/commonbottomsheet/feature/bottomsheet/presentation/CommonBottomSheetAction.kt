/*
 * Button-click action sent from the sheet's screen, with a nullable action string.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

sealed interface CommonBottomSheetAction {
    class OnButtonClicked(val action: String?) : CommonBottomSheetAction
}
