/*
 * Lists the one-shot effects the broker statement screen can emit: opening a file picker, viewing
 * a file by URI, opening the OTP or bottom sheet screen with a launcher, or closing the screen.
 * Each is a DebounceEffect.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.net.Uri

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

internal sealed interface BrokerStatementEffect : DebounceEffect {

    object OpenFilePicker : BrokerStatementEffect

    class OpenFileViewer(val uri: Uri) : BrokerStatementEffect

    class OpenOtpScreen(val launcher: OtpLauncher) : BrokerStatementEffect

    class OpenBottomSheetScreen(val launcher: BottomSheetLauncher) : BrokerStatementEffect

    object CloseScreen : BrokerStatementEffect
}
