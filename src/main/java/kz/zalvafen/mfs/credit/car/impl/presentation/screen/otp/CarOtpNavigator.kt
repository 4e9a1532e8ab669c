/*
 * Handles navigation for the car credit OTP step. Back moves up one destination, and a verified
 * OTP triggers no navigation here. The result graph is opened only when a caller invokes
 * navigateToResultScreen.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.otp

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.car.impl.MfsCreditCarNavGraphDirections
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal class CarOtpNavigator(
    private val router: Router
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
        // Intentionally does nothing
    }

    /**
     * The launcher goes into the nav directions as an argument, so the result screen is built from
     * it.
     */
    fun navigateToResultScreen(launcher: ResultLauncher) {
        router.navigate(
            MfsCreditCarNavGraphDirections.toResultNavGraph(launcher)
        )
    }
}
