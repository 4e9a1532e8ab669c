/*
 * Declares the view states of the Wi-Fi msisdn page; the single state carries fetched verification
 * data.
 */
package kz.talrevia.authorization.wifi.presentation.msisdn

import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel

internal sealed class AuthWifiMsisdnPageViewState {
    data class OnWifiMsisdnVerificationDataFetched(val data: WifiMsisdnVerificationDataModel) : AuthWifiMsisdnPageViewState()
}
