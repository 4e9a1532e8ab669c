/*
 * Lists the exits the success screen's navigator can be asked to take.
 */
package kz.zalvafen.payment.impl.presentation.screen.success

internal sealed class PaymentPageNavigateOption() {
    data object NavigateToMnpMainPage : PaymentPageNavigateOption()

    data object NavigateBack : PaymentPageNavigateOption()

    object NavigateBackToCatalog : PaymentPageNavigateOption()
}
