/*
 * Turns QrPaymentNavigation events into NavController actions or a shown dialog. navigate is the
 * single entry point: it matches the event and hands its payload to one private method. That
 * method either builds a generated action from the scan or payment screen and passes it to
 * safeNavigate, or pops the back stack. Only the confirmation dialog uses fragmentManager.
 */
package kz.zalvafen.finance.presentation.navigation.payment.qr

import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import kz.zalvafen.core.ui.extension.safeNavigate
import kz.zalvafen.finance.R
import kz.zalvafen.finance.presentation.confirm.ConfirmBottomSheetFragment
import kz.zalvafen.finance.presentation.confirm.ConfirmationListener
import kz.zalvafen.finance.presentation.model.confirm.AbstractConfirmationData
import kz.zalvafen.finance.presentation.model.confirm.ConfirmationData
import kz.zalvafen.finance.presentation.model.payment.qr.QrUi
import kz.zalvafen.finance.presentation.payment.qr.confirm.QrPaymentFragmentDirections
import kz.zalvafen.finance.presentation.payment.qr.scan.ScanQrFragmentDirections
import kz.zalvafen.finance.presentation.refill.balance.RefillBalanceLauncher
import kz.zalvafen.finance.presentation.result.ResultLauncher
import kz.zalvafen.finance.presentation.warning.WarningLauncher

/**
 * fragmentManager may stay null only if ToConfirmDialog is never dispatched, because
 * toConfirmDialog unwraps it with !! and would throw.
 */
class QrPaymentNavigator(
    private val navController: NavController,
    private val fragmentManager: FragmentManager? = null
) {

    /**
     * The when is the expression body over a sealed class, so a new QrPaymentNavigation case
     * without a branch here fails to compile.
     */
    fun navigate(navigation: QrPaymentNavigation) =
        when (navigation) {
            is QrPaymentNavigation.Back -> navigateBack()
            is QrPaymentNavigation.ToChooseRoutePage -> toChooseRoutePage(
                navigation.qr
            )
            is QrPaymentNavigation.ToResultPage -> toResultPage(
                navigation.resultLauncher
            )
            is QrPaymentNavigation.ToPaymentPage -> toPaymentPage(
                navigation.qr
            )
            is QrPaymentNavigation.ToMainPage -> toMainPage()
            is QrPaymentNavigation.ToConfirmDialog -> toConfirmDialog(
                navigation.listener,
                navigation.confirmationData,
                navigation.fragmentTag
            )
            is QrPaymentNavigation.ToRefillBalancePage -> toRefillBalancePage()
            is QrPaymentNavigation.ToWarningPage -> toWarningPage(navigation.launcher)
        }

    /**
     * Перейти на страницу выбора маршрута.
     */
    private fun toChooseRoutePage(
        qr: QrUi
    ) {
        val fragment = ScanQrFragmentDirections.toRouteChooseFragment(qr)
        navController.safeNavigate(fragment)
    }

    /**
     * Перейти на страницу результата.
     */
    private fun toResultPage(

        resultLauncher: ResultLauncher
    ) {
        val fragment = QrPaymentFragmentDirections.toResultFragment(
            resultLauncher
        )
        navController.safeNavigate(fragment)
    }

    /**
     * Перейти на страницу оплаты.
     */
    private fun toPaymentPage(qr: QrUi) {
        val fragment = ScanQrFragmentDirections.toQrPaymentFragment(qr)
        navController.safeNavigate(fragment)
    }

    /**
     * Вернуться назад.
     */
    private fun navigateBack() {
        // The Boolean result is ignored, so an empty back stack leaves the screen as it is.
        navController.popBackStack()
    }

    private fun toMainPage() {
        // inclusive is true, so scanQrFragment is popped as well and the user leaves the whole QR
        // flow for whatever lies below it.
        navController.popBackStack(
            R.id.scanQrFragment,
            true
        )
    }

    private fun toConfirmDialog(
        listener: ConfirmationListener,
        confirmationData: ConfirmationData,
        fragmentTag: String
    ) {
        // The cast throws ClassCastException if the given ConfirmationData is not an
        // AbstractConfirmationData.
        val fragment = ConfirmBottomSheetFragment.newInstance(
            listener,
            confirmationData as AbstractConfirmationData
        )
        // fragmentTag is the tag under which the dialog is added to this fragment manager.
        fragment.show(fragmentManager!!, fragmentTag)
    }

    private fun toRefillBalancePage() {
        val fragment =
            QrPaymentFragmentDirections.toRefillBalanceFragment(
                RefillBalanceLauncher(R.id.qrPaymentFragment)
            )
        navController.safeNavigate(fragment)
    }

    private fun toWarningPage(launcher: WarningLauncher) {
        val fragment =
            ScanQrFragmentDirections.toWarningBottomSheetFragment(launcher)
        navController.safeNavigate(fragment)
    }

}
