/*
 * Turns debt-payment screen requests into NavController moves, each built from a generated
 * directions action that carries a launcher to the next screen. The pick-item and debt-payment
 * moves come from the debt account payment screen's directions, and the other four come from the
 * debt payment screen's, so each method fits only while its source screen is current; back()
 * simply steps up the stack.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.debt

import androidx.navigation.NavController

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.DebtPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher
import kz.zalvafen.mfs.finance.impl.presentation.sms.CodeValidationLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher

/**
 * Holds no state besides the controller, so one instance can serve the calls made from both debt
 * screens.
 */
internal class DebtPaymentNavigator(
    private val navController: NavController
) {

    fun back() {
        navController.navigateUp()
    }

    /**
     * Leads from the debt account screen to the debt payment screen, which is the source of the
     * code-validation, payment-method, trust-payment and refill moves below.
     */
    fun toDebtPaymentPage(launcher: DebtPaymentLauncher) {
        navController.safeNavigate(
            DebtAccountPaymentFragmentDirections.toDebtPaymentFragment(launcher)
        )
    }

    fun toCodeValidationPage(launcher: CodeValidationLauncher) {
        navController.safeNavigate(
            DebtPaymentFragmentDirections.toCodeValidationFragment(launcher)
        )
    }

    fun toPickItemPage(launcher: PickItemLauncher)  {
        navController.safeNavigate(
            DebtAccountPaymentFragmentDirections
                .toPickItemDialogFragment(launcher)
        )
    }

    fun toPaymentMethodsPage(launcher: PaymentMethodLauncher) {
        navController.safeNavigate(
            DebtPaymentFragmentDirections.toPaymentMethodFragment(launcher)
        )
    }

    fun toTrustPaymentPage(launcher: TrustPaymentLauncher) {
        navController.safeNavigate(
            DebtPaymentFragmentDirections.toTrustPaymentFragment(launcher)
        )
    }

    fun toChooseRefillPage(launcher: ChooseRefillLauncher) {
        navController.safeNavigate(
            DebtPaymentFragmentDirections.toRefillChooseFragment(launcher)
        )
    }

}
