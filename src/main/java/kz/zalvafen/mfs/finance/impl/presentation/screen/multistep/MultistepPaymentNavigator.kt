/*
 * Maps each step of the multistep payment flow to a navigation call: every method builds a Safe
 * Args direction that carries its launcher and hands it to the injected router. The list and
 * amount steps use graph-level actions. The later screens use actions declared on the fuel amount
 * destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.multistep

import androidx.navigation.NavDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.identification.api.presentation.screen.faq.IdentificationFaqLauncher
import kz.zalvafen.mfs.finance.impl.MfsMultistepPaymentNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.amount.FuelAmountFragmentDirections
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal class MultistepPaymentNavigator(
    private val router: Router,
) {

    /**
     * This is a graph-level action, so it can be taken from any destination inside the multistep
     * graph.
     */
    fun openListStep(launcher: PaymentStepLauncher) {
        MfsMultistepPaymentNavGraphDirections
            .toPaymentStepListFragment(launcher)
            .run(router::navigate)
    }

    fun openAmountStep(launcher: PaymentStepLauncher) {
        MfsMultistepPaymentNavGraphDirections
            .toFuelAmountFragment(launcher)
            .run(router::navigate)
    }

    /**
     * From here down, every direction is generated for the fuel amount destination, so these calls
     * expect that screen to be the current one.
     */
    fun openPaymentMethodScreen(launcher: PaymentMethodLauncher) {
        FuelAmountFragmentDirections
            .toPaymentMethodFragment(launcher)
            .run(router::navigate)
    }

    fun openConfirmationPaymentScreen(launcher: ConfirmPaymentLauncher) {
        FuelAmountFragmentDirections
            .toConfirmPaymentFragment(launcher)
            .run(router::navigate)
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        FuelAmountFragmentDirections
            .toOtpFragment(launcher)
            .run(router::navigate)
    }

    /**
     * Targets a nested result graph rather than a single fragment, and passes the launcher as its
     * argument.
     */
    fun openResultScreen(launcher: ResultLauncher) {
        FuelAmountFragmentDirections
            .toResultNavGraph(launcher)
            .run(router::navigate)
    }

    fun openIdentityVerification(launcher: IdentificationFaqLauncher) {
        FuelAmountFragmentDirections
            .toIdentificationFaqFragment(launcher)
            .run(router::navigate)
    }

}
