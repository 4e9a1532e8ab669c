/*
 * Fixed set of screens a digital-card deeplink can open; only the history tab carries data.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.deeplink

sealed interface DigitalCardDestination {

    data object CardDetailsScreen : DigitalCardDestination

    /**
     * transactionId is null when the link has no operationId entry.
     */
    data class CardHistoryTab(val transactionId: String?) : DigitalCardDestination

    data object CardLimitsScreen : DigitalCardDestination

    data object CardBenefitsScreen : DigitalCardDestination

    data object CardRefillScreen : DigitalCardDestination
}
