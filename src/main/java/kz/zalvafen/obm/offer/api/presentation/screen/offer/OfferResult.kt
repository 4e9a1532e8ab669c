/*
 * A closed set of outcomes: failure with a message, connection to an offer, or dismissal.
 */
package kz.zalvafen.obm.offer.api.presentation.screen.offer

sealed interface OfferResult {

    class Fail(val message: String) : OfferResult
    class Connect(val offerId: Int, val message: String) : OfferResult
    data object Dismiss : OfferResult
}
