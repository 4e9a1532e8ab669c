/*
 * Runs the "my devices" screen. It loads the attached devices when it is created and on every
 * refresh, and merges the repository response into the UI state. User actions become one-off
 * effects such as close, register, device options, the info sheet or a snackbar, and some also log
 * analytics. Every state change copies the current uiState.value, so fields a step does not set
 * keep their values.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import androidx.lifecycle.viewModelScope
import kz.talrevia.settings.impl.domain.repository.imei.ImeiRepository
import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.talrevia.settings.impl.presentation.screen.imei.info.ImeiInfoBottomSheetLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.options.ImeiMyDeviceOptionsLauncher
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

class ImeiMyDevicesViewModel(
    private val imeiRepository: ImeiRepository,
    private val imeiAnalytics: ImeiAnalytics
) :
    ReplyViewModel<ImeiMyDevicesAction, ImeiMyDevicesUiState, ImeiMyDevicesEffect>(
        ImeiMyDevicesUiState()
    ) {

    /**
     * Loading starts at construction, so the screen shows progress before any action arrives.
     */
    init {
        getData()
    }

    override fun action(action: ImeiMyDevicesAction) {
        // Each action maps to exactly one branch. Register and device clicks log analytics before
        // emitting their effect.
        when (action) {
            is ImeiMyDevicesAction.OnPageRefresh -> getData()
            is ImeiMyDevicesAction.OnInfoClicked -> openInfoBottomSheet()
            is ImeiMyDevicesAction.OnCloseClicked -> setEffectSafely(ImeiMyDevicesEffect.CloseScreen)
            is ImeiMyDevicesAction.OnRegisterClicked -> {
                imeiAnalytics.onMyDevicesRegisterButtonClick()
                setEffectSafely(ImeiMyDevicesEffect.OpenRegisterDevice)
            }

            is ImeiMyDevicesAction.OnDeviceClicked -> {
                // The options launcher takes the clicked device's imei and its title as the name.
                imeiAnalytics.onMyDevicesImeiClicked()
                setEffectSafely(
                    ImeiMyDevicesEffect.OpenDeviceOptions(
                        launcher = ImeiMyDeviceOptionsLauncher(
                            imei = action.device.imei,
                            imeiName = action.device.title
                        )
                    )
                )
            }

            is ImeiMyDevicesAction.OnInterceptionNavigationResult -> interceptNavigationResult(navigationResult = action.result)
        }
    }

    private fun getData() {
        // The block sets Loading and turns refreshing on, then fetches. Any failure lands in
        // onError, which sets Error and turns refreshing off, so the refresh indicator stops on
        // both paths.
        viewModelScope.launchSafe(
            onError = {
                setState(uiState.value.copy(lceState = LCEState.Error(it), refreshing = false))
            },
            block = {
                setState(uiState.value.copy(lceState = LCEState.Loading, refreshing = true))
                val devices = imeiRepository.getAttachedMyDevices()
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        refreshing = false,
                        isInfoIconVisible = devices.state == EMPTY_STATE,
                        emptyStateIcon = devices.icon,
                        emptyStateTitle = devices.title,
                        emptyStateSubtitle = devices.subtitle,
                        button = immutableListOf(devices.buttons),
                        infoBottomSheet = devices.bottomSheet,
                        devices = immutableListOf(devices.devices)
                    )
                )
            }
        )
    }

    /**
     * The result is typed Any. Only ImeiActionSuccessfulResult is handled, and any other result is
     * silently ignored.
     */
    private fun interceptNavigationResult(navigationResult: Any) {
        when (navigationResult) {
            is ImeiActionSuccessfulResult -> {
                // The snackbar text comes from the result's message, wrapped as
                // ResourceText.String.
                setEffectSafely(
                    ImeiMyDevicesEffect.ShowSnackbar(
                        message = ResourceText.String(navigationResult.message),
                        snackbarType = navigationResult.snackbarType
                    )
                )
                // After the snackbar, the list is logged and reloaded, so a change made on the
                // other screen shows up here.
                imeiAnalytics.statusPageShow()
                getData()
            }
        }
    }

    private fun openInfoBottomSheet() {
        // Nothing happens while infoBottomSheet is null, for example before the first successful
        // load. The sheet's button shows the first button's title, or "" when the list is empty.
        uiState.value.infoBottomSheet?.let {
            setEffectSafely(
                ImeiMyDevicesEffect.OpenRegistrationInfo(
                    launcher = ImeiInfoBottomSheetLauncher(
                        title = it.title,
                        subtitle = it.subtitle,
                        button = it.buttons.firstOrNull()?.title ?: ""
                    )
                )
            )
        }
    }
}

/**
 * Compared with the response state. For example, state "EMPTY" makes the info icon visible.
 */
private const val EMPTY_STATE = "EMPTY"
