/*
 * Carries out QR payment flow moves through a Router: navigate receives a QrPaymentNavigation and
 * dispatches it to one private method per case. Most methods hand the router a generated action
 * from the scan screen, the QR payment screen or the flow's graph, so a move fits only while its
 * source screen is current. openBrowser and toSmsPage start external activities instead. The
 * multistep and parking cases turn fields of the scanned QrUi into launchers for other navigation
 * graphs.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.payment.qr

import android.content.Intent
import android.net.Uri

import kz.zalvafen.chooserefill.api.presentation.choose.ChooseRefillLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.utils.intent.getExternalBrowserIntent
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.screen.parking.ParkingLauncher
import kz.zalvafen.mfs.finance.impl.MfsQrPaymentNavGraphDirections
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.payment.qr.QrUi
import kz.zalvafen.mfs.finance.impl.presentation.payment.qr.confirm.QrPaymentFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.payment.qr.scan.ScanQrFragmentDirections
import kz.zalvafen.mfs.finance.impl.presentation.result.ResultLauncher
import kz.zalvafen.mfs.finance.impl.presentation.screen.multistep.PaymentStepLauncher
import kz.zalvafen.mfs.finance.impl.presentation.warning.WarningLauncher
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher

class QrPaymentNavigator(
    private val router: Router,
) {

    /**
     * The when has a branch for every QrPaymentNavigation case, so a new case needs a new branch
     * here.
     */
    fun navigate(navigation: QrPaymentNavigation) {
        when (navigation) {
            is QrPaymentNavigation.Back -> navigateBack()
            is QrPaymentNavigation.ToScanQrPage -> toScanQr()
            is QrPaymentNavigation.ToChooseRoutePage -> toChooseRoutePage(navigation.qr)
            is QrPaymentNavigation.ToResultPage -> toResultPage(navigation.resultLauncher)
            is QrPaymentNavigation.ToPaymentPage -> toPaymentPage(navigation.qr)
            is QrPaymentNavigation.CloseQrPaymentFlow -> closeQrPaymentFlow()
            is QrPaymentNavigation.ToHistoryPage -> toHistoryPage()
            is QrPaymentNavigation.ToWarningPage -> toWarningPage(navigation.launcher)
            is QrPaymentNavigation.ToRefillBalancePage -> toRefillBalancePage()
            is QrPaymentNavigation.ToRefillChoosePage -> toRefillChoosePage(navigation.launcher)
            is QrPaymentNavigation.ToSuccessPage -> toSuccessPage(navigation.successLauncher)
            is QrPaymentNavigation.ToSmsPage -> toSmsPage(navigation.recipient, navigation.smsBody)
            is QrPaymentNavigation.ToParkingPage -> toParkingPage(navigation.qr)
            is QrPaymentNavigation.ToMultistepPaymentPage -> toMultistepPaymentPage(navigation.qr)
            is QrPaymentNavigation.OpenBrowser -> openBrowser(navigation.url)
        }
    }

    private fun openBrowser(url: String) {
        router.startActivity(
            getExternalBrowserIntent(url)
        )
    }

    private fun toScanQr() {
        router.navigate(
            ScanQrFragmentDirections.toScanQrFragment()
        )
    }

    private fun toChooseRoutePage(qr: QrUi) {
        router.navigate(
            ScanQrFragmentDirections.toRouteChooseFragment(qr)
        )
    }

    private fun toResultPage(resultLauncher: ResultLauncher) {
        router.navigate(
            QrPaymentFragmentDirections.toMfsResultFragment(resultLauncher)
        )
    }

    private fun toPaymentPage(qr: QrUi) {
        router.navigate(
            ScanQrFragmentDirections.toQrPaymentFragment(qr)
        )
    }

    private fun navigateBack() {
        router.navigateUp()
    }

    /**
     * Asks the router to pop back to balanceFragment and keep it. Only if that call returns false
     * does it pop to scanQrFragment with the inclusive flag set, which leaves the scan flow.
     */
    private fun closeQrPaymentFlow() {
        if (!router.popBackStack(R.id.balanceFragment, false)) {
            router.popBackStack(R.id.scanQrFragment, true)
        }
    }

    /**
     * Uses a graph-level action rather than one owned by a single screen, so it doesn't depend on
     * which screen of the QR graph is current.
     */
    private fun toHistoryPage() {
        router.navigate(
            directions = MfsQrPaymentNavGraphDirections.toMfsHistory()
        )
    }

    private fun toWarningPage(launcher: WarningLauncher) {
        router.navigate(
            ScanQrFragmentDirections.toWarningBottomSheetFragment(launcher)
        )
    }

    /**
     * Builds the refill launcher here from the QR payment screen's id rather than taking one from
     * the caller.
     */
    private fun toRefillBalancePage() {
        router.navigate(
            QrPaymentFragmentDirections.toRefillBalanceFragment(
                RefillBalanceLauncher(R.id.qrPaymentFragment)
            )
        )
    }

    private fun toRefillChoosePage(launcher: ChooseRefillLauncher) {
        router.navigate(
            QrPaymentFragmentDirections.toRefillChooseFragment(launcher)
        )
    }

    private fun toSuccessPage(successLauncher: SuccessLauncher) {
        router.navigate(
            QrPaymentFragmentDirections.toSuccessFragment(successLauncher)
        )
    }

    private fun toSmsPage(recipient: String, smsBody: String) {
        // Any exception from building or starting the intent is caught and dropped, so a failed
        // launch leaves the user on the current screen with no message.
        runCatching {
            val smsIntent = Intent(Intent.ACTION_SENDTO).apply {
                // ACTION_SENDTO with an smsto: URI targets messaging apps, and sms_body prefills
                // the text. The recipient goes into the URI as given, without encoding.
                data = Uri.parse("smsto:$recipient")
                putExtra("sms_body", smsBody)
            }

            router.startActivity(smsIntent)
        }

    }

    /**
     * Reuses the QR's memberType as the parking service code and tags the source as QR.
     */
    private fun toParkingPage(qr: QrUi) {
        router.navigate(
            ScanQrFragmentDirections.toMfsParkingNavGraph(
                ParkingLauncher(
                    serviceCode = qr.memberType,
                    parkingSource = ParkingSource.QR
                )
            )
        )
    }

    private fun toMultistepPaymentPage(qr: QrUi) {
        val memberType = qr.memberType
        // Falls back to an empty account when the QR has no account field, so the launcher always
        // gets a non-null string.
        val accountAlias = qr.getFieldValue("account") ?: ""
        // A pageId of zero or below falls back to page 1: pageId 0 gives 1, and pageId 3 stays 3.
        val pageId: Int = qr.pageId.takeIf { it > 0 } ?: 1
        // Yields a one-entry map when the QR has a pumpId field, and an empty map otherwise. For
        // example, pumpId "7" gives {pumpId=7}.
        val amountFields =
            listOfNotNull(
                qr.getFieldValue("pumpId")?.let { "pumpId" to it }
            ).toMap()

        router.navigate(
            ScanQrFragmentDirections.toMfsMultistepPaymentNavGraph(
                PaymentStepLauncher(
                    serviceCode = memberType,
                    account = accountAlias,
                    pageId = pageId,
                    selectedValues = amountFields
                )
            )
        )
    }

}
