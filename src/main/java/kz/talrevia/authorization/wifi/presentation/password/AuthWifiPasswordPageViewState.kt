/*
 * Holds the payloads carried inside ViewState.Data, one per successful request, so observers can
 * tell a finished login apart from a finished router binding.
 */
package kz.talrevia.authorization.wifi.presentation.password

import kz.talrevia.authorization.wifi.domain.models.BoundWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.LoggedInWifiDataModel

internal sealed class AuthWifiPasswordPageViewState {

    data class OnLoginWifiDataFetched(
        val data: LoggedInWifiDataModel
    ) : AuthWifiPasswordPageViewState()

    data class OnBindWifiRouterToPhoneDataFetched(
        val data: BoundWifiRouterDataModel
    ) : AuthWifiPasswordPageViewState()

}
