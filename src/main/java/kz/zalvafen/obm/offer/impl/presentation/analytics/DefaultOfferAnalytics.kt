/*
 * Turns offer-screen events into named analytics events with string parameter maps, sent through
 * the injected manager. The screen value comes from the offer type, and the outcome comes from a
 * Response.
 */
package kz.zalvafen.obm.offer.impl.presentation.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.obm.offer.api.presentation.screen.offer.OfferType
import kz.zalvafen.obm.offer.impl.utils.getErrorType

class DefaultOfferAnalytics(
    private val analyticsManager: AnalyticsManager
) : OfferAnalytics {

    override fun onOfferConnectCvmView(
        offerType: OfferType,
        response: Response,
        tariffIds: List<String>
    ) = analyticsManager.sendEvent(
        event = "OfferConnect_CVM_View",
        params = buildMap {
            // The tariffIds key is left out entirely when the list is empty; for example, ["3",
            // "7"] is sent as "[3, 7]".
            if (tariffIds.isNotEmpty()) {
                put("tariffIds", tariffIds.joinToString(prefix = "[", postfix = "]"))
            }
            put("screen", offerType.screen.value)
            put("responseCode", response.code)
            // Only errors add errorType, which is derived from the wrapped throwable, so a success
            // event carries responseCode alone.
            if (response is Response.Error) {
                put("errorType", response.error.getErrorType())
            }
        }
    )

    override fun onOfferConnectUseTermsClick() =
        analyticsManager.sendEvent(event = "OfferConnect_UseTerms_Click")

    override fun onOfferConnectButtonClick(
        offerType: OfferType,
        action: String,
        offerId: Int?,
        response: Response?
    ) = analyticsManager.sendEvent(
        event = "OfferConnect_Button_Click",
        params = buildMap {
            put("action", action)
            put("screen", offerType.screen.value)
            // Optional fields are omitted rather than sent as null. A null response drops both
            // responseCode and errorType, because the is-check below is false for null.
            if (offerId != null) {
                put("offerId", offerId.toString())
            }
            if (response != null) {
                put("responseCode", response.code)
            }
            if (response is Response.Error) {
                put("errorType", response.error.getErrorType())
            }
        },
        analyticsScope = AttributionAnalyticsScope
    )
}
