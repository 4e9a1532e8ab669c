/*
 * Moves the OTP flow on: after verification it leaves the current screen and opens the result
 * graph with the launcher; back only goes up.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

class PaymentOtpNavigator(
    private val router: Router
) : OtpBehaviorNavigator {

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // Any result that is null or not a ResultLauncher ends here with no navigation at all.
        val resultLauncher = result.result as? ResultLauncher ?: return
        router.navigateUp()
        val direction = MfsPaymentFragmentDirections.toResultNavGraph(resultLauncher)
        router.navigate(direction)
    }

    override fun navigateBack() {
        router.navigateUp()
    }

}
