/*
 * Defines the user actions the popup bottom sheet reports: a button press, with slug, action, name
 * and primary flag, or a tap on a body text link.
 */
package kz.zalvafen.communication.popup.impl.presentation.screen.popup

internal sealed interface PopupBottomSheetAction {
    class OnButtonClicked(
        val slug: String,
        val actionType: String?,
        val action: String,
        val isPrimaryButton: Boolean,
        val buttonName: String
    ) : PopupBottomSheetAction

    class OnTextLinkClicked(
        val link: String,
        val type: String
    ) : PopupBottomSheetAction
}
