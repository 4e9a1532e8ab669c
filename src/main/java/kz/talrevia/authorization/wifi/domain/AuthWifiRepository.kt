/*
 * Declares the suspend operations for Wi-Fi authorization: binding a router to a phone number,
 * logging in, and checking an MSISDN, each wrapped in Response.
 */
package kz.talrevia.authorization.wifi.domain

import kz.talrevia.authorization.wifi.domain.models.BindWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.BoundWifiRouterDataModel
import kz.talrevia.authorization.wifi.domain.models.LoggedInWifiDataModel
import kz.talrevia.authorization.wifi.domain.models.LoginWifiDataModel
import kz.talrevia.authorization.wifi.domain.models.WifiMsisdnVerificationDataModel
import kz.zalvafen.core.domain.Response

interface AuthWifiRepository {

    /**
     * Callers must be inside a coroutine, since every operation here suspends.
     */
    suspend fun bindWifiRouterToPhone(bindWifiRouterDataModel: BindWifiRouterDataModel): Response<BoundWifiRouterDataModel>

    suspend fun loginToWifi(loginWifiDataModel: LoginWifiDataModel): Response<LoggedInWifiDataModel>

    /**
     * Takes the number as a bare String, unlike the two model-based calls.
     */
    suspend fun verifyWifiMsisdn(msisdnWifiMsisdn: String): Response<WifiMsisdnVerificationDataModel>

}
