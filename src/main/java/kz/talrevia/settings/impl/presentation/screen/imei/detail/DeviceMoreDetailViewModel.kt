/*
 * Loads IMEI info once when the view model is created and turns the screen's two actions into
 * one-shot effects. getData runs in viewModelScope through launchSafe: it shows progress, fetches
 * from the repository and stores the result in state. Errors become a warning snackbar, and the
 * onFinally hook clears the progress flag. A link click reads the last loaded imeiInfo, so it
 * depends on that fetch having succeeded.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.detail

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.zalvafen.browser.api.presentation.screen.BrowserLauncher
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

internal class DeviceMoreDetailViewModel(
    private val imeiRepository: ImeiRepository,
    private val baseUrl: String,
) : ReplyViewModel<DeviceMoreDetailAction, DeviceMoreDetailUiState, DeviceMoreDetailEffect>(DeviceMoreDetailUiState()) {

    init {
        // The fetch starts on construction, before any screen collects state.
        getData()
    }

    override fun action(action: DeviceMoreDetailAction) {
        when (action) {
            is DeviceMoreDetailAction.OnCloseClick -> setEffectSafely(DeviceMoreDetailEffect.CloseScreen)
            is DeviceMoreDetailAction.OnLinkClick ->
                uiState.value.imeiInfo?.link?.let { link ->
                    setEffectSafely(
                        DeviceMoreDetailEffect.OpenBrowser(
                            BrowserLauncher(
                                String.empty,
                                baseUrl + link,
                            ),
                        ),
                    )
                }
        }
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = ::onError,
            onFinally = ::onFinally,
        ) {
            // Progress is raised before the suspending call, so it stays visible while the request
            // runs.
            setState(uiState.value.copy(isProgressVisible = true))
            val imieInfo = imeiRepository.getIMEIInfo()
            setState(uiState.value.copy(imeiInfo = imieInfo))
        }
    }

    private fun onError(throwable: Throwable) = setEffectSafely(
        DeviceMoreDetailEffect.ShowSnackbar(
            message = ResourceText.String(throwable.message ?: ""),
            snackbarType = SnackbarType.Warning,
        ),
    )

    private fun onFinally() = setState(uiState.value.copy(isProgressVisible = false))
}
