/*
 * Handles a tap on a more-options entry. It first sends one analytics event naming the option,
 * then maps the same option to a navigation target and passes it to the caller's callback. Both
 * mappings are exhaustive `when` expressions with no else branch, so a new MoreOption value will
 * not compile until both are extended.
 */
package kz.zalvafen.more.options.impl.presentation.feature.screen.controller

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.more.options.api.domain.MoreOption
import kz.zalvafen.more.options.api.domain.MoreOptionsController
import kz.zalvafen.more.options.api.presentation.feature.navigation.MoreOptionNavigation

/**
 * One event name is shared by every option, and the option itself is told apart only by the
 * "action" parameter.
 */
private const val MORE_CLICK_EVENT = "More_Action_Click"

internal class DefaultMoreOptionsController(
    private val analyticsManager: AnalyticsManager
) : MoreOptionsController {

    /**
     * Gives the analytics label for each option; labels differ from the enum names, for example
     * DETAILS is sent as "showDetalization".
     */
    private fun MoreOption.getAnalyticsName(): String {
        return when (this) {
            MoreOption.OFFICES -> "showOffices"
            MoreOption.MAP -> "showMap"
            MoreOption.CHANGE_ESIM -> "showReplaceSim"
            MoreOption.NEWS -> "showNews"
            MoreOption.FAQ -> "showHelp"
            MoreOption.SUPPORT -> "showContacts"
            MoreOption.DETAILS -> "showDetalization"
            MoreOption.PAYMENT_METHODS -> "showPaymentMethods"
            MoreOption.SETTINGS -> "showSettings"
        }
    }

    override fun onMoreOptionClicked(
        option: MoreOption,
        onNavigation: (MoreOptionNavigation) -> Unit
    ) {
        // The event goes out before the callback runs, so it is recorded whatever onNavigation
        // does. For example, tapping FAQ sends action "showHelp" and then navigates to Faq.
        analyticsManager.sendEvent(MORE_CLICK_EVENT, mapOf("action" to option.getAnalyticsName()))
        val navigation = when(option) {
            MoreOption.OFFICES -> MoreOptionNavigation.Offices
            MoreOption.MAP -> MoreOptionNavigation.Map
            MoreOption.CHANGE_ESIM -> MoreOptionNavigation.ChangeEsim
            MoreOption.NEWS -> MoreOptionNavigation.News
            MoreOption.FAQ -> MoreOptionNavigation.Faq
            MoreOption.SUPPORT -> MoreOptionNavigation.Support
            MoreOption.DETAILS -> MoreOptionNavigation.Details
            MoreOption.PAYMENT_METHODS -> MoreOptionNavigation.PaymentCards
            MoreOption.SETTINGS -> MoreOptionNavigation.Settings
        }
        onNavigation(navigation)
    }
}
