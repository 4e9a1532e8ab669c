/*
 * Contract for offer-connect analytics: a view event with an outcome and optional tariff ids, a
 * terms click, and a button click with an action, an optional offer id and an optional outcome.
 */
package kz.zalvafen.obm.offer.impl.presentation.analytics

import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType

interface OfferAnalytics {

    fun onOfferConnectCvmView(
        offerType: OfferType,
        response: Response,
        tariffIds: List<String> = emptyList()
    )

    fun onOfferConnectUseTermsClick()

    fun onOfferConnectButtonClick(
        offerType: OfferType,
        action: String,
        offerId: Int?,
        response: Response? = null
    )

    companion object {
        const val DISMISS_ACTION = "dismissBottomSheet"
    }
}
