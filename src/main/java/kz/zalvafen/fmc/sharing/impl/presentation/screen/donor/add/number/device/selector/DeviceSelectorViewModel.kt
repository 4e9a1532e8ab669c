/*
 * Drives the device selector screen, whose state is built once from the launcher's
 * DeviceSelectorDvo. User actions become an analytics call, a navigation result and a request to
 * leave the screen. All state and effect handling is forwarded to a ChannelScreenController, and
 * the UI observes that controller's effect and uiState streams.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.add.number.device.selector

import androidx.lifecycle.ViewModel

import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.navigation.NavigationResultManager
import kz.zalvafen.fmc.sharing.impl.presentation.analytics.SharingAnalytics

internal class DeviceSelectorViewModel(
    private val launcher: DeviceSelectorLauncher,
    private val navigationResultManager: NavigationResultManager,
    private val sharingAnalytics: SharingAnalytics
) : ViewModel(), ScreenController<DeviceSelectorAction, DeviceSelectorUiState, DeviceSelectorEffect> {

    /**
     * The initial state takes its title, options and buttons from the launcher, and nothing in
     * this class changes it afterwards.
     */
    private val delegate = ChannelScreenController<DeviceSelectorAction, DeviceSelectorUiState, DeviceSelectorEffect>(
        initialState = DeviceSelectorUiState(
            title = launcher.deviceSelector.title,
            options = immutableListOf(launcher.deviceSelector.options),
            buttons = immutableListOf(launcher.deviceSelector.buttons)
        )
    )

    override val effect = delegate.effect
    override val uiState = delegate.uiState

    override fun action(action: DeviceSelectorAction) {
        when (action) {
            DeviceSelectorAction.OnBackClick -> {
                setEffectSafely(DeviceSelectorEffect.OpenPreviousScreen)
            }

            is DeviceSelectorAction.OnOptionClick -> {
                // Order matters here: the option is logged first, then handed to
                // navigationResultManager, and only then is the screen asked to close. This way
                // the result is sent before OpenPreviousScreen is emitted.
                sharingAnalytics.onSharingDeviceTypeClicked(action.option.code)
                navigationResultManager.sendResult(action.option)
                setEffectSafely(DeviceSelectorEffect.OpenPreviousScreen)
            }
        }
    }

    /**
     * The four setters below only forward to delegate, which keeps the ScreenController contract
     * in one place.
     */
    override suspend fun setEffect(effect: DeviceSelectorEffect) {
        delegate.setEffect(effect)
    }

    override fun setState(uiState: DeviceSelectorUiState) {
        delegate.setState(uiState)
    }

    override suspend fun setEffect(builder: () -> DeviceSelectorEffect) {
        delegate.setEffect(builder)
    }

    override fun setState(reducer: DeviceSelectorUiState.() -> DeviceSelectorUiState) {
        delegate.setState(reducer)
    }
}
