/*
 * Turns navigation requests for the parking flow into router calls: each method builds a generated
 * direction that carries the given launcher and passes it to the Router. Closing is handed
 * entirely to the injected CloseableNavigator. Entry into the parking screen uses graph-level
 * directions. Every other target uses actions generated for ParkingFragment, so those calls fit
 * while that fragment is the current destination.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.parking

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.MfsParkingNavGraphDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.confirm.ConfirmPaymentLauncher
import kz.zalvafen.mfs.finance.impl.presentation.payment.regular.payment.method.PaymentMethodLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher

/**
 * Kotlin interface delegation forwards every CloseableNavigator member to the injected instance,
 * so this class only adds forward navigation.
 */
class ParkingNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
): CloseableNavigator by closeableNavigator {

    /**
     * Graph-level directions let the parking screen be opened from outside the parking fragment.
     */
    fun openParkingScreen(launcher : ParkingLauncher) {
        router.navigate(MfsParkingNavGraphDirections.toParkingFragment(launcher))
    }

    fun openPaymentMethodScreen(launcher: PaymentMethodLauncher) {
        router.navigate(ParkingFragmentDirections.toPaymentMethodFragment(launcher))
    }

    fun openConfirmationPaymentScreen(launcher: ConfirmPaymentLauncher) {
        router.navigate(ParkingFragmentDirections.toConfirmPaymentFragment(launcher))
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(ParkingFragmentDirections.toOtpFragment(launcher))
    }

    fun openResultScreen(launcher: ResultLauncher) {
        // This targets a nested navigation graph rather than a single fragment.
        router.navigate(ParkingFragmentDirections.toResultNavGraph(launcher))
    }

    fun openWarningScreen(launcher: WarningLauncher) {
        // The warning opens as a bottom sheet, not as a full screen.
        router.navigate(ParkingFragmentDirections.toWarningBottomSheetFragment(launcher))
    }

    fun openChooseRefillPage(launcher: ChooseRefillLauncher) {
        router.navigate(ParkingFragmentDirections.toRefillChooseFragment(launcher))
    }
}
