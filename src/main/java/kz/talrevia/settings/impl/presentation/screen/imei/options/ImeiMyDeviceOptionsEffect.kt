/*
 * Lists the navigation effects of the device options screen. Each variant carries the launcher for
 * the rename, re-registration or unregistration screen it opens.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import kz.talrevia.settings.impl.presentation.screen.imei.rename.ImeiRenameDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.reregister.first.ReRegisterDeviceLauncher
import kz.talrevia.settings.impl.presentation.screen.imei.unregister.ImeiUnregisterLauncher
import kz.zalvafen.core.ui.compose.mvi.DebounceEffect

/**
 * Being sealed, a when over these effects can cover all three variants without an else branch.
 */
internal sealed interface ImeiMyDeviceOptionsEffect : DebounceEffect {

	class OpenRename(
		val launcher: ImeiRenameDeviceLauncher
	) : ImeiMyDeviceOptionsEffect

	class OpenReRegister(
		val launcher: ReRegisterDeviceLauncher
	) : ImeiMyDeviceOptionsEffect

	class OpenRemove(
		val launcher: ImeiUnregisterLauncher
	) : ImeiMyDeviceOptionsEffect
}
