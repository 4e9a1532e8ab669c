/*
 * Callbacks for reporting Esign status screens and button clicks as analytics events.
 */
package kz.zalvafen.eshop.presentation.analytics

interface EsignAnalytics {

    fun onEsignStatusFailOpened()

    fun onEsignStatusResignClick()

    fun onEsignInitClick()

    fun onEsignStatusSuccessOpened()

    fun onEsignStatusPayClick()
}
