/*
 * Runs a screen where the user picks a statement file, checks its size, uploads it for the
 * launcher's order and then moves on to an OTP screen. UI events enter through action and go to
 * handlers whose result depends on the current State. Each handler either sends a one-shot effect
 * (file picker, bottom sheet, file viewer, OTP) or starts a coroutine that changes state. The last
 * picked Uri is kept in statementUri, which the lookup, upload, retry and viewer all share.
 * Typical path: OnUriReceived, then file info, then SizeLimit or Loading, then Success or
 * LoadError.
 */
package kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement

import android.net.Uri
import androidx.lifecycle.viewModelScope
import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.credit.broker.impl.domain.repository.BrokerRepository
import kz.zalvafen.mfs.credit.broker.impl.presentation.analytics.BrokerStatementAnalytics
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.otp.BrokerOtpBehavior
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.statement.BrokerStatementUiState.State
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.upload.BrokerUploadStatementBottomSheetBehavior
import kz.zalvafen.mfs.credit.broker.impl.presentation.screen.upload.BrokerUploadStatementBottomSheetBehavior.Action
import kz.zalvafen.otp.api.presentation.screen.otp.OtpLauncher

internal class BrokerStatementViewModel(
    private val launcher: BrokerStatementLauncher,
    private val brokerRepository: BrokerRepository,
    private val analytics: BrokerStatementAnalytics,
) : ChannelViewModel<BrokerStatementAction, BrokerStatementUiState, BrokerStatementEffect>(
    initialUiState = BrokerStatementUiState()
) {

    /**
     * Once set, this is never cleared back to null. Retry and the file viewer reuse it, and
     * uploadStatement compares it with its captured Uri to tell whether a result is stale.
     */
    private var statementUri by atomicNullable<Uri>()

    override fun action(action: BrokerStatementAction) {
        when (action) {
            is BrokerStatementAction.OnBackButtonClicked -> onBackButtonClicked()
            is BrokerStatementAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is BrokerStatementAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
            is BrokerStatementAction.OnSmallButtonClicked -> onSmallButtonClicked()
            is BrokerStatementAction.OnUriReceived -> onUriReceived(action.uri)
            is BrokerStatementAction.OnNavigationResult -> onNavigationResult(action.result)
        }
    }

    private fun onBackButtonClicked() {
        setEffectSafely(BrokerStatementEffect.CloseScreen)
    }

    /**
     * The button's meaning depends on the state. It picks a file at first, after an error or after
     * an oversize file, proceeds to OTP after Success and does nothing while Loading. Only the
     * first pick and proceeding are reported to analytics.
     */
    private fun onPrimaryButtonClicked() {
        when (uiState.value.state) {
            State.Initial -> {
                setEffectSafely(BrokerStatementEffect.OpenFilePicker)
                analytics.onUploadStatementClicked()
            }
            State.SizeLimit, State.LoadError -> {
                setEffectSafely(BrokerStatementEffect.OpenFilePicker)
            }
            State.Success -> {
                openOtpScreen()
                analytics.onStatementProceedClicked()
            }
            State.Loading -> Unit
        }
    }

    private fun onSecondaryButtonClicked() {
        when (uiState.value.state) {
            State.Initial, State.SizeLimit, State.LoadError, State.Loading -> {
                // The sheet's behavior is keyed by this class's name, and its Action result comes
                // back through OnNavigationResult.
                setEffectSafely(BrokerStatementEffect.OpenBottomSheetScreen(BottomSheetLauncher(BrokerUploadStatementBottomSheetBehavior(BrokerStatementViewModel::class.java.name))))
                analytics.onNoStatementClicked()
            }
            State.Success -> {
                setEffectSafely(BrokerStatementEffect.OpenFilePicker)
            }
        }
    }

    private fun onSmallButtonClicked() {
        when (uiState.value.state) {
            State.Initial, State.SizeLimit, State.Loading -> Unit
            // Retry repeats the whole lookup and upload with the stored Uri. If no file was ever
            // received, onUriReceived returns at once.
            State.LoadError -> { onUriReceived(statementUri)
            }
            State.Success -> { openFileViewer()
            }
        }
    }

    /**
     * A null Uri is ignored and the previous file is kept. The name is put into state before the
     * size check, so an oversize file still shows its name, and uploadStatement reads the name
     * from state.
     */
    private fun onUriReceived(uri: Uri?) {
        if (uri == null) return
        statementUri = uri
        viewModelScope.launchSafe( onError = {
            setState(uiState.value.copy(state = State.LoadError))
        }) {
            val info = brokerRepository.getFileInfo(uri.toString())
            if (info == null) {
                setState(uiState.value.copy(state = State.LoadError))
            } else {
                setState(uiState.value.copy(fileName = info.name))
                // The comparison is strict: a file of 10,000,001 bytes ends in SizeLimit, while
                // one of exactly 10,000,000 bytes is uploaded.
                if (info.sizeInBytes > MAX_SIZE_BYTES) {
                    setState(uiState.value.copy(state = State.SizeLimit))
                } else {
                    uploadStatement()
                }
            }
        }
    }

    /**
     * Any other result, including null, is ignored.
     */
    private fun onNavigationResult(result: Any?) {
        when (result) {
            Action.PrimaryButtonClick -> {
                setEffectSafely(BrokerStatementEffect.OpenFilePicker)
            }
            Action.SecondaryButtonClick -> {
                openOtpScreen()
            }
        }
    }

    // Private helpers
    private fun uploadStatement() {
        // Returns when no file was ever received. A newer file supersedes a running upload,
        // whose result is then dropped.
        val uri = statementUri ?: return
        viewModelScope.launchSafe( onError = {
            if (statementUri == uri) setState(uiState.value.copy(state = State.LoadError))
        }) {
            // Any exception from the upload of the current file falls into onException and sets
            // LoadError, so Success is reached only when that upload returns.
            setState(uiState.value.copy(state = State.Loading))
            brokerRepository.uploadStatement(
                orderId = launcher.orderId,
                fileUrl = uri.toString(),
                fileName = uiState.value.fileName,
            )
            if (statementUri == uri) setState(uiState.value.copy(state = State.Success))
        }
    }

    private fun openFileViewer() {
        val uri = statementUri ?: return
        setEffectSafely(BrokerStatementEffect.OpenFileViewer(uri))
    }

    /**
     * The local launcher shadows the field, which is why the order id is read through
     * this.launcher. Each call builds a new launcher for a six-digit code that is sent on start.
     */
    private fun openOtpScreen() {
        val launcher = OtpLauncher(
            otpBehavior = BrokerOtpBehavior(this.launcher.orderId),
            otpLength = 6,
            sendOtpOnStart = true,
        )
        setEffectSafely(
            BrokerStatementEffect.OpenOtpScreen(launcher),
        )
    }
}

/**
 * The limit is decimal, 10,000,000 bytes, and is compared in onUriReceived against the size
 * reported by the repository.
 */
private const val MAX_SIZE_BYTES = 10 * 1000 * 1000
