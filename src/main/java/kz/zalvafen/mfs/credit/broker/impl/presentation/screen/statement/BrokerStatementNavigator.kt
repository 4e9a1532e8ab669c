/*
 * Carries out navigation for the broker statement screen. It starts an external viewer for a PDF
 * URI and navigates to the OTP or bottom sheet destination with a launcher argument. Closing the
 * screen, with or without a result, is handed to the wrapped CloseableNavigator.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.content.Intent
import android.net.Uri

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.common.presentation.navigation.closeable.CloseableNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

internal class BrokerStatementNavigator(
    private val router: Router,
    private val closeableNavigator: CloseableNavigator,
) : CloseableNavigator {

    fun openFileViewer(uri: Uri) {
        // Any exception thrown while building or starting the intent is swallowed, so the call
        // gives the caller no signal when no viewer opens.
        runCatching {
            Intent().apply {
                action = Intent.ACTION_VIEW

                // Grants the receiving app read access to the URI for this intent.
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                // The MIME type is fixed to PDF whatever the URI points to.
                setDataAndType(uri, "application/pdf")

            }.let(router::startActivity)
        }
    }

    fun openOtpScreen(launcher: OtpLauncher) {
        router.navigate(
            BrokerStatementFragmentDirections.toOtpFragment(
                launcher
            )
        )
    }

    fun openBottomSheetScreen(launcher: BottomSheetLauncher) {
        router.navigate(
            BrokerStatementFragmentDirections.toBottomSheetFragment(
                launcher
            )
        )
    }

    /**
     * Both close methods forward their arguments unchanged to the wrapped navigator.
     */
    override fun closeScreen() {
        closeableNavigator.closeScreen()
    }

    override fun closeScreenWithResult(result: Any, key: String) {
        closeableNavigator.closeScreenWithResult(result, key)
    }
}
