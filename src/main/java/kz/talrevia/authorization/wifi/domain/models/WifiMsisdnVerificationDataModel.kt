/*
 * Result of verifyWifiMsisdn: loginTransition is always present, but mbbModel may be null.
 */
package kz.talrevia.authorization.wifi.domain.models

data class WifiMsisdnVerificationDataModel(
    val loginTransition: String,
    val mbbModel: String?
)
