/*
 * Reports which entry point, unauthorized or main, opened the number sale flow.
 */
package kz.zalvafen.eshop.presentation.analytics

interface ExternalMobileNumberSaleAnalytics {

    fun onOpenedFromUnauthorized()

    fun onOpenedFromMain()
}
