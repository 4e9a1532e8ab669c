/*
 * Models the one user input the sheet handles: a button click with an optional action.
 */
package kz.talrevia.commonbottomsheet.impl.presentation

internal sealed interface CommonBottomSheetAction {
    class OnButtonClicked(val action: String?) : CommonBottomSheetAction
}
