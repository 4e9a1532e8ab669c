/*
 * Turns scan-screen actions into state updates and one-off effects. The initial state is built
 * once, from the launcher's config and toolbar title plus a URL derived from the optional host
 * provider, with the scanner not yet started. State and effect handling are delegated to
 * DefaultScreenController. Scan results and errors emit an outcome effect and then CloseScreen,
 * unless the launcher asks for errors to be shown in place.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan

import androidx.lifecycle.ViewModel
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.liveliness.api.presentation.screen.scan.LivelinessScanLauncher
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationErrorResult
import kz.zalvafen.liveliness.api.presentation.screen.scan.result.LivelinessNavigationResult
import kz.zalvafen.liveliness.impl.presentation.mapper.LivelinessResultMapper
import kz.zalvafen.liveliness.impl.presentation.screen.scan.utils.getLivelinessUrl
import kz.galritro.verilive.sdk.data.verification.entities.LivenessResult

/**
 * apiHostProvider may be null and is read only once, when the initial URL is computed.
 */
internal class LivelinessScanViewModel(
    private val launcher: LivelinessScanLauncher,
    private val mapper: LivelinessResultMapper,
    private val apiHostProvider: ApiHostProvider?,
) : ViewModel(),
    ScreenController<LivelinessScanAction, LivelinessScanUiState, LivelinessScanEffect> by DefaultScreenController(
        LivelinessScanUiState(
            config = launcher.config,
            scanState = ScannerState.NOT_STARTED,
            title = launcher.toolbarTitle,
            url = getLivelinessUrl(apiHostProvider)
        )
    ) {

    override fun action(action: LivelinessScanAction) {
        when (action) {
            is LivelinessScanAction.OnScanError -> processScanError(action.error)
            // Closes the screen without emitting any result or error.
            LivelinessScanAction.OnBackClicked -> setEffectSafely(LivelinessScanEffect.CloseScreen)
            is LivelinessScanAction.OnScanResult -> processScanResult(action.isSuccess, action.result)
            is LivelinessScanAction.OnScanStart -> setState(uiState.value.copy(scanState = ScannerState.START, showPermissionAlert = false))
            // Emits the settings effect first, then clears the alert flag in state.
            LivelinessScanAction.OnOpenSettings -> {
                    setEffectSafely(LivelinessScanEffect.OpenAppSettingsScreen)
                    setState(uiState.value.copy(showPermissionAlert = false))
                }

            LivelinessScanAction.OnCameraPermissionCheck -> setEffectSafely(LivelinessScanEffect.CheckCameraPermission)
            LivelinessScanAction.OnShowPermissionAlert -> setState(uiState.value.copy(showPermissionAlert = true))
        }
    }

    private fun processScanResult(isSuccess: Boolean, result: LivenessResult) {
        // The mapped result is emitted before CloseScreen, so the outcome is sent ahead of the
        // close request.
        setEffectSafely(LivelinessScanEffect.SendResult(LivelinessNavigationResult(isSuccess, mapper.map(result))))
        setEffectSafely(LivelinessScanEffect.CloseScreen)
    }

    private fun processScanError(error: Throwable) {
        // With showError set, only the message, which may be null, is shown and the screen stays
        // open. Otherwise the throwable is wrapped and emitted for the caller, and the screen then
        // closes.
        if (launcher.showError) {
            setEffectSafely(LivelinessScanEffect.ShowError(error.message))
        } else {
            setEffectSafely(LivelinessScanEffect.SendError(LivelinessNavigationErrorResult(error)))
            setEffectSafely(LivelinessScanEffect.CloseScreen)
        }
    }
}
