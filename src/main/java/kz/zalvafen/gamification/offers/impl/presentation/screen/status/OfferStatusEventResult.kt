/*
 * Result carrying whether a retry is wanted, published under the RESULT_KEY constant.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

class OfferStatusEventResult(val isRetry: Boolean) {
    companion object {
        const val RESULT_KEY = "OfferStatusEventResult"
    }
}
