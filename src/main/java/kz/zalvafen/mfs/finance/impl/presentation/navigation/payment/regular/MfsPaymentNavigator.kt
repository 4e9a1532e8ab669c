/*
 * Turns MfsPaymentNavigation commands into calls on the injected Router. navigate dispatches on
 * the variant to a private helper. Most helpers build an action from a Safe Args Directions class,
 * passing the launcher, and hand it to router.navigate. Two helpers first wrap raw data into a
 * launcher, and openBrowser starts an activity instead of navigating. Back and ClosePaymentFlow
 * only change the back stack. The class keeps no mutable state beyond the fixed popTargets list,
 * so it sets no order on its calls.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.regular

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.api.presentation.model.payment.regular.PaymentServiceDvo
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.api.presentation.screen.payment.PaymentLauncher
import kz.zalvafen.mfs.finance.impl.MfsNavGraphDirections
import kz.zalvafen.mfs.finance.impl.MfsPaymentNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.payment.debt.account.DebtAccountPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.categories.PaymentListLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.details.PaymentDetailsLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.MfsPaymentFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item.PickItemLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.mfs.trust.payment.api.presentation.screen.payment.TrustPaymentLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class MfsPaymentNavigator(private val router: Router) {

    /**
     * Destinations that closePaymentFlow tries, in this order; order matters because the first id
     * that router.popBackStack reports as popped ends the search. For example, if popping
     * mfs_payment_list_nav_graph fails but mfs_qr_payment_nav_graph succeeds, the remaining three
     * ids are never tried.
     */
    private val popTargets = listOf(
        R.id.mfs_payment_list_nav_graph,
        R.id.mfs_qr_payment_nav_graph,
        R.id.mfsPaymentFragment,
        R.id.debtPaymentFragment,
        R.id.mfs_parking_nav_graph
    )

    /**
     * Each branch reads the variant's payload and delegates to one private helper. The when has no
     * else, so a new MfsPaymentNavigation variant needs its own branch here.
     */
    fun navigate(navigation: MfsPaymentNavigation) {
        when(navigation) {
            is MfsPaymentNavigation.ToOtpPage -> toOtp(navigation.launcher)
            is MfsPaymentNavigation.ToPickItemDialog -> toPickItemDialog(navigation.launcher)
            is MfsPaymentNavigation.ToPaymentListPage -> toPaymentListPage(navigation.code)
            is MfsPaymentNavigation.ToConfirmPaymentDialog -> toConfirmDialog(navigation.launcher)
            is MfsPaymentNavigation.ToPaymentPage -> toPaymentPage(navigation.service)
            is MfsPaymentNavigation.ToDebtAccountPaymentPage -> toDebtPaymentAccountPage(navigation.launcher)
            is MfsPaymentNavigation.ToParkingPaymentPage -> toParkingPaymentPage(navigation.launcher)
            is MfsPaymentNavigation.ToResultScreen -> toResultScreen(navigation.launcher)
            is MfsPaymentNavigation.ToPaymentDetails -> toPaymentDetails(navigation.launcher)
            is MfsPaymentNavigation.ToWarningPage -> toWarningPage(navigation.launcher)
            is MfsPaymentNavigation.ToPaymentMethodPage -> toPaymentMethodPage(navigation.launcher)
            is MfsPaymentNavigation.ToTrustPaymentPage -> toTrustPaymentPage(navigation.launcher)
            is MfsPaymentNavigation.ToChooseRefillPage -> toChooseRefillPage(navigation.launcher)
            is MfsPaymentNavigation.Back -> navigateBack()
            is MfsPaymentNavigation.ClosePaymentFlow -> closePaymentFlow()
            is MfsPaymentNavigation.ToIdentityVerification -> toIdentityVerification(navigation.launcher)
            is MfsPaymentNavigation.OpenBrowser -> openBrowser(navigation.url)
        }
    }

    /**
     * Built from the directions generated for the payment fragment, as are the other helpers that
     * use MfsPaymentFragmentDirections, so the action belongs to that screen.
     */
    private fun toOtp(launcher: OtpLauncher) {
        MfsPaymentFragmentDirections
            .toOtpFragment(launcher)
            .let(router::navigate)
    }

    private fun toPickItemDialog(launcher: PickItemLauncher) {
        MfsPaymentFragmentDirections
            .toPickItemDialogFragment(launcher)
            .let(router::navigate)
    }

    /**
     * Uses MfsNavGraphDirections, an action of the outer graph, and wraps the service into a new
     * PaymentLauncher here rather than taking one from the caller.
     */
    private fun toPaymentPage(service: PaymentServiceDvo) {
        MfsNavGraphDirections
            .toPaymentFragment(PaymentLauncher(service))
            .let(router::navigate)
    }

    /**
     * Built from PaymentListFragmentDirections, so it uses an action of the payment list screen
     * rather than of the payment fragment.
     */
    private fun toDebtPaymentAccountPage(launcher: DebtAccountPaymentLauncher) {
        PaymentListFragmentDirections
            .toDebtAccountPaymentFragment(launcher)
            .let(router::navigate)
    }

    private fun toParkingPaymentPage(launcher: ParkingLauncher) {
        MfsNavGraphDirections
            .toMfsParkingNavGraph(launcher)
            .let(router::navigate)
    }

    /**
     * Also from the payment list directions; the code string is wrapped in a fresh
     * PaymentListLauncher.
     */
    private fun toPaymentListPage(code: String) {
        PaymentListFragmentDirections
            .toPaymentListFragment(PaymentListLauncher(code))
            .let(router::navigate)
    }

    private fun toConfirmDialog(launcher: ConfirmPaymentLauncher) {
        MfsPaymentFragmentDirections
            .toConfirmPaymentFragment(launcher)
            .let(router::navigate)
    }

    /**
     * Leads to a nested result graph rather than a single fragment.
     */
    private fun toResultScreen(launcher: ResultLauncher) {
        MfsPaymentFragmentDirections
            .toResultNavGraph(launcher)
            .let(router::navigate)
    }

    /**
     * The only helper built from MfsPaymentNavGraphDirections, the payment graph's own directions.
     */
    private fun toPaymentDetails(launcher: PaymentDetailsLauncher) {
        MfsPaymentNavGraphDirections
            .toPaymentDetailsFragment(launcher)
            .let(router::navigate)
    }

    private fun toWarningPage(launcher: WarningLauncher) {
        MfsPaymentFragmentDirections
            .toWarningBottomSheetFragment(launcher)
            .let(router::navigate)
    }

    private fun toPaymentMethodPage(launcher: PaymentMethodLauncher) {
        MfsPaymentFragmentDirections
            .toPaymentMethodFragment(launcher)
            .let(router::navigate)
    }

    private fun toTrustPaymentPage(launcher: TrustPaymentLauncher) {
        MfsPaymentFragmentDirections
            .toTrustPaymentFragment(launcher)
            .let(router::navigate)
    }

    private fun toChooseRefillPage(launcher: ChooseRefillLauncher) {
        MfsPaymentFragmentDirections
            .toRefillChooseFragment(launcher)
            .let(router::navigate)
    }

    private fun toIdentityVerification(launcher: IdentificationFaqLauncher) {
        MfsPaymentFragmentDirections
            .toIdentificationFaqFragment(launcher)
            .let(router::navigate)
    }

    /**
     * Builds an intent from the URL and starts it as an activity through the router, so no
     * navigation action is involved.
     */
    private fun openBrowser(url: String) {
        url
            .let(::getExternalBrowserIntent)
            .let(router::startActivity)
    }

    /**
     * Moves up one level through the router, unlike closePaymentFlow, which pops a whole flow.
     */
    private fun navigateBack() {
        router.navigateUp()
    }

    // Pops the back stack up to and including the first payment flow destination found in it.
    private fun closePaymentFlow() {
        // With inclusive set to true, the target itself is removed as well. The return on the
        // first success keeps later ids from being popped. If no id succeeds, the loop ends and
        // nothing else happens.
        popTargets.forEach {
            if (router.popBackStack(it, true)) return
        }
    }
}
