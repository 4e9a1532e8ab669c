/*
 * Five named states a bottom sheet dialog can be shown in.
 */
package kz.talrevia.core.ui.view.bottomSheetDialog

enum class BottomSheetDialogState {
    DEFAULT, LOGOUT, CONFIRMATION, CONFIRMATION_MY_TARIFF, CONFIRMATION_OTHER_TARIFF
}
