/*
 * Lists the destinations the payment screens can request, each carrying the arguments that
 * destination needs. MfsPaymentNavigator switches over every subtype and turns it into a
 * NavController call. Subtypes declared as objects need no arguments. Data classes carry either
 * raw values or a ready-made launcher.
 */
package kz.zalvafen.finance.presentation.navigation.payment.regular

import kz.zalvafen.finance.domain.model.payment.regular.PickItem
import kz.zalvafen.finance.presentation.model.Operation
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher

sealed class MfsPaymentNavigation {

    object ToPhoneTransferPage : MfsPaymentNavigation()

    data class ToPaymentPage(val service: PaymentServiceUi) : MfsPaymentNavigation()

    /**
     * The navigator passes title and code through unchanged to the payment list action, with its
     * third argument set to null.
     */
    data class ToPaymentListPage(val title: String, val code: String) : MfsPaymentNavigation()

    /**
     * Carries no data, because the navigator always builds the same service-error result for it.
     */
    object ToFailurePage : MfsPaymentNavigation()

    data class ToCodeValidationPage(
        val operationTitle: String,
        val operation: Operation
    ) : MfsPaymentNavigation()

    /**
     * selectedItemCode may be null. The navigator preselects only an item whose code equals it.
     */
    data class ToPickItemDialog(
        val title: String,
        val pickItems: List<PickItem>,
        val selectedItemCode: String?
    ) : MfsPaymentNavigation()

    data class ToConfirmPaymentDialog(
        val launcher: ConfirmPaymentLauncher
    ) : MfsPaymentNavigation()

    data class ToResultPage(
        val launcher: ResultLauncher
    ) : MfsPaymentNavigation()

    data class ToWarningPage(
        val launcher: WarningLauncher
    ) : MfsPaymentNavigation()

    /**
     * Handled by navigateUp, so it leaves the current destination rather than going to a fixed
     * screen.
     */
    object Back : MfsPaymentNavigation()
}
