/*
 * Maps each option tap to an analytics event and then to a one-shot navigation effect. The effect
 * carries a launcher built from the device data in the incoming ImeiMyDeviceOptionsLauncher. The
 * view model keeps no real UI state, so a bare Any() fills the state slot. Each branch logs before
 * it emits, so the event is recorded even if the effect is never handled.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import kz.talrevia.settings.impl.presentation.analytics.imei.ImeiAnalytics
import kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterLauncher
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel

// Analytics action names
private const val DEREGISTER = "deregister"

/**
 * CHANGE_OWNER is the name logged for the re-register option.
 */
private const val CHANGE_OWNER = "change_owner"

private const val RENAME = "rename"

/**
 * launcher is read only for imei and imeiName, which are copied into the launcher for the next
 * screen.
 */
internal class ImeiMyDeviceOptionsViewModel(
    private val launcher: ImeiMyDeviceOptionsLauncher,
    private val imeiAnalytics: ImeiAnalytics,
) : ReplyViewModel<ImeiMyDevicesOptionsAction, Any, ImeiMyDeviceOptionsEffect>(
    initialUiState = Any(),
) {
    override fun action(action: ImeiMyDevicesOptionsAction) {
        when (action) {
            is ImeiMyDevicesOptionsAction.OnRemoveClick -> {
                // The option name is the only argument, so the three options differ in analytics
                // only by DEREGISTER, RENAME or CHANGE_OWNER.
                imeiAnalytics.onOptionActionClicked(optionName = DEREGISTER)
                setEffectSafely(
                    ImeiMyDeviceOptionsEffect.OpenRemove(
                        launcher = ImeiUnregisterLauncher(launcher.imei),
                    )
                )
            }

            is ImeiMyDevicesOptionsAction.OnRenameClick -> {
                imeiAnalytics.onOptionActionClicked(optionName = RENAME)
                // Rename is the only target given imeiName as well as imei. The other two screens
                // receive the IMEI alone.
                setEffectSafely(
                    ImeiMyDeviceOptionsEffect.OpenRename(
                        launcher = ImeiRenameDeviceLauncher(
                            imei = launcher.imei,
                            imeiName = launcher.imeiName,
                        )
                    )
                )
            }

            is ImeiMyDevicesOptionsAction.OnReRegisterClick -> {
                // The re-register tap is logged as CHANGE_OWNER, so analytics reports it as
                // "change_owner".
                imeiAnalytics.onOptionActionClicked(optionName = CHANGE_OWNER)
                setEffectSafely(
                    ImeiMyDeviceOptionsEffect.OpenReRegister(
                        launcher = ReRegisterDeviceLauncher(launcher.imei),
                    )
                )
            }
        }
    }
}
