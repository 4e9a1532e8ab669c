/*
 * Contract for reporting connect, disconnect and conditions taps, the first two with an outcome.
 */
package kz.talrevia.internet.secure.impl.root.analytics

interface InternetSecureAnalytics {

    fun onClickConnectButton(onSuccessStatus: Boolean)
    fun onClickDisconnectButton(onSuccessStatus: Boolean)
    fun onClickConditionsIcon()
}
