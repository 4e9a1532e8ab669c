/*
 * Defines every input the order screen reacts to: user edits and taps from the UI, plus a
 * navigation result that arrives as an untyped value and must be checked by whoever handles it.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

sealed interface CarOrderAction {
    // region UI Actions
    class OnFullNameChanged(val fullName: String) : CarOrderAction
    object OnCitySelectionClicked : CarOrderAction
    object OnDealershipSelectionClicked : CarOrderAction
    /**
     * Carries the new checkbox value rather than a toggle, so the handler can store it directly.
     */
    class OnAgreementCheckChanged(val isChecked: Boolean) : CarOrderAction
    class OnAgreementLinkClicked(val url: String) : CarOrderAction
    object OnPrimaryButtonClicked : CarOrderAction
    object OnBackButtonClicked : CarOrderAction
    object OnActionButtonClicked : CarOrderAction
    // endregion

    // region Navigation Actions
    class OnNavigationResult(val result: Any) : CarOrderAction
    // endregion
}
