/*
 * Sends balance top-up analytics events through the injected AnalyticsManager, one method per user
 * action. Each method passes a fixed event name from the file-private constants below and no
 * parameters. The methods share no state and can be called in any order.
 */
package kz.zalvafen.mfs.finance.impl.domain.analytics

import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

internal class BalanceRefillAnalytics(private val analyticsManager: AnalyticsManager) {
    fun onBalanceRefillOpenedMainPage() {
        analyticsManager.sendEvent(
            event = ON_REFILL_BALANCE_OPENED_MAIN_PAGE
        )
    }

    /**
     * This uses a different event name from onBalanceRefillOpenedMainPage, so the two entry points
     * are counted as separate events.
     */
    fun onBalanceRefillOpenedMainPageMfs() {
        analyticsManager.sendEvent(
            event = ON_REFILL_BALANCE_OPENED_MAIN_PAGE_MFS
        )
    }

    /**
     * Клик на выбор существующей карты
     */
    fun onSavedCardClick() {
        analyticsManager.sendEvent(
            event = ON_SAVED_CARD_CLICK
        )
    }

    /**
     * Клик на "Добавить и оплатить другой картой"
     */
    fun onAddCardAndPayClick() {
        analyticsManager.sendEvent(
            event = ON_ADD_CARD_AND_PAY_CLICK
        )
    }

    /**
     * Нажатие на кнопку пополнить
     */
    fun onRefillBtnClick() {
        // Only the continue-button event passes AttributionAnalyticsScope. Every other method here
        // leaves out the scope argument.
        analyticsManager.sendEvent(
            event = ON_REFILL_BTN_CLICK,
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * Навигация со страницы результата пополнения
     */
    fun onResultPageNavigation() {
        analyticsManager.sendEvent(
            event = ON_RESULT_PAGE_NAVIGATION
        )
    }
}

/**
 * These constants are private to the file, so only this class can reach them.
 */
private const val ON_REFILL_BALANCE_OPENED_MAIN_PAGE = "Main_TopUp_Click"

private const val ON_REFILL_BALANCE_OPENED_MAIN_PAGE_MFS = "MainMfs_TopUp_Click"

private const val ON_SAVED_CARD_CLICK = "CardTopUP_Card_Select"

private const val ON_ADD_CARD_AND_PAY_CLICK = "CardTopUP_NewCard_Select"

private const val ON_REFILL_BTN_CLICK = "CardTopUP_Continue_Click"

private const val ON_RESULT_PAGE_NAVIGATION = "ResultTopUp_TopUp_Click"
