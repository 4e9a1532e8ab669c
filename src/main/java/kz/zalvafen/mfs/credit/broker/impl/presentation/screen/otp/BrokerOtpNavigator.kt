/*
 * Turns OTP flow outcomes into Router calls within the broker navigation graph. The broker
 * behavior does not use navigateToNextScreen. It calls navigateToConfirmationScreen and
 * navigateToResultScreen directly, so those two methods carry every forward move.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.otp

import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.credit.broker.impl.MfsCreditBrokerNavGraphDirections
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.confirmation.BrokerConfirmationLauncher
import kz.zalvafen.otp.api.domain.model.VerifyOtpResult
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

internal class BrokerOtpNavigator(
    private val router: Router,
) : OtpBehaviorNavigator {

    override fun navigateBack() {
        router.navigateUp()
    }

    override fun navigateToNextScreen(result: VerifyOtpResult) {
    }

    fun navigateToConfirmationScreen(
        launcher: BrokerConfirmationLauncher,
    ) {
        // Leaves the current screen before pushing the confirmation, so the confirmation replaces
        // it instead of stacking on top.
        router.navigateUp()
        router.navigate(
            MfsCreditBrokerNavGraphDirections.toBrokerConfirmationFragment(launcher),
        )
    }

    fun navigateToResultScreen(
        launcher: ResultLauncher,
    ) {
        // Pushes the result graph without leaving the current screen, so the OTP screen stays
        // beneath it.
        router.navigate(
            MfsCreditBrokerNavGraphDirections.toResultNavGraph(launcher),
        )
    }
}
