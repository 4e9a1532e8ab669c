/*
 * Supplies the OTP flow's navigation for the eSIM change case, so that a successful verification
 * leads into eSIM processing and back just leaves.
 */
package kz.zalvafen.change.esim.impl.presentation.navigation

import kz.zalvafen.change.esim.impl.presentation.screen.main.EsimMainFragmentDirections
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator

internal class ChangeEsimOtpNavigator(
    private val router: Router,
) : OtpBehaviorNavigator {

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // The OTP screen is popped first, so that toEsimProcessing, a direction from the main
        // fragment, is taken from there.
        router.navigateUp()
        router.navigate(EsimMainFragmentDirections.toEsimProcessing())
    }

    override fun navigateBack() {
        router.navigateUp()
    }
}
