/*
 * Sends two analytics events without parameters, one when the card page opens and one when a card
 * deletion is confirmed. Each goes through the injected AnalyticsManager under a fixed
 * file-private name.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class CardAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onCardPageOpened() {
        analyticsManager.sendEvent(
            event = CARD_PAGE_OPENED
        )
    }

    fun onCardConfirmDeleteClick() {
        analyticsManager.sendEvent(
            event = CARD_DELETE_CLICKED
        )
    }
}

private const val CARD_PAGE_OPENED = "MainMFS_PaymentMethods_Click"

private const val CARD_DELETE_CLICKED = "MFSPaymentMethods_Delete_Click"
