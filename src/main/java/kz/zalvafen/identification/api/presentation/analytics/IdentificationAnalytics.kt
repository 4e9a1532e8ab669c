package kz.zalvafen.identification.api.presentation.analytics

/**
 * Declares analytics callbacks for the identification flow: button and widget clicks, FAQ screen
 * opening, result and error.
 */
interface IdentificationAnalytics {

    fun onStartIdentificationBtnClicked()

    fun onIdentificationFaqScreenOpened()

    fun onIdentificationResult(isOk: Boolean)

    fun onIdentityWidgetClick()

    fun onIdentifyError()
}
