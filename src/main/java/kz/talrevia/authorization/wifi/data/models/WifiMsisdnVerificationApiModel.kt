/*
 * Response model of the MSISDN verification call; both fields are plain strings.
 */
package kz.talrevia.authorization.wifi.data.models

data class WifiMsisdnVerificationApiModel(
    val loginTransition: String,
    val mbbModel: String,
)
