/*
 * Defines the user action, a button click, that the popup bottom sheet screen reports.
 */
package kz.talrevia.popup.impl.feature.root.presentation

sealed interface PopupBottomSheetAction {

    object OnButtonClicked : PopupBottomSheetAction
}
