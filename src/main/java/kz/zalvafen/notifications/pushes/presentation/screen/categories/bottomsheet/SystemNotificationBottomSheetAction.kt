/*
 * User actions from the system notification bottom sheet, passed to the view model's action
 * handler.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.categories.bottomsheet

sealed interface SystemNotificationBottomSheetAction {
    data object OnOpenButtonClick : SystemNotificationBottomSheetAction
    data object OnCloseBottomSheetDialog : SystemNotificationBottomSheetAction
}
