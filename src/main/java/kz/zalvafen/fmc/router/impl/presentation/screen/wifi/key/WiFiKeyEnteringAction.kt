/*
 * User actions the Wi-Fi key entering screen reports, such as going back, editing the key,
 * refreshing, and primary button taps carrying an EntranceButton.Action.
 */
package kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key

import kz.zalvafen.fmc.router.impl.domain.model.EntranceButton

internal sealed interface WiFiKeyEnteringAction {

    data object OnBackClick : WiFiKeyEnteringAction

    class OnWiFiKeyChange(val value: String) : WiFiKeyEnteringAction

    data object OnRefreshPage : WiFiKeyEnteringAction

    class OnPrimaryClick(val action: EntranceButton.Action) : WiFiKeyEnteringAction
}
