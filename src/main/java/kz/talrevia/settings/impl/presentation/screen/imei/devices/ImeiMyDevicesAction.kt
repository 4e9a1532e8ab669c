/*
 * Lists the events the my-devices screen sends to its handler; events without data are singletons.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.devices

import kz.talrevia.settings.impl.domain.model.imei.attached.ImeiMyDevices

sealed interface ImeiMyDevicesAction {
    data object OnPageRefresh : ImeiMyDevicesAction

    data object OnCloseClicked : ImeiMyDevicesAction

    data object OnInfoClicked : ImeiMyDevicesAction

    data object OnRegisterClicked : ImeiMyDevicesAction

    class OnDeviceClicked(val device: ImeiMyDevices.Device) : ImeiMyDevicesAction

    /**
     * The result is typed Any, so the handler must check its runtime type.
     */
    class OnInterceptionNavigationResult(val result: Any) : ImeiMyDevicesAction
}
