/*
 * Turns each home-screen analytics call into a single AnalyticsManager request: setters send user
 * properties, and every other method sends one event with a fixed name from the constants below
 * and a small parameter map. Booleans are mapped to fixed strings before sending, such as on/off,
 * inactive/active and success/error. The click events from top-up through the tab bar carry a
 * VERSION entry of "1"; the refresh, status, roaming and deeplink events don't. The class keeps no
 * state beyond the injected manager, so calls can come in any order.
 */
package kz.talrevia.home.impl.presentation.analytics

import java.math.BigDecimal
import kz.talrevia.core.common.utils.getErrorType
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.zalvafen.analytics.api.presentation.analytics.delegate.AttributionAnalyticsScope
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager

/**
 * Holds only the injected manager; each method builds its map on the spot and hands it over in one
 * call.
 */
class DefaultHomeAnalytics(private val analyticsManager: AnalyticsManager) : ExternalHomeAnalytics {

    override fun setUserBalanceProperty(balance: BigDecimal) {
        analyticsManager.sendUserProperty("balance", balance)
    }

    override fun setUserTariffIdProperty(id: Long) {
        analyticsManager.sendUserProperty("tariff_id", id)
    }

    override fun setUserPushProperty(isOn: Boolean) {
        // push_enable is sent as the text on or off, not as a Boolean.
        analyticsManager.sendUserProperty("push_enable", if (isOn) "on" else "off")
    }

    override fun setUserTariffPaidProperty(isUnpaid: Boolean) {
        // isUnpaid = true sends tariff_status inactive and false sends active, so the value reads
        // opposite to the flag.
        analyticsManager.sendUserProperty("tariff_status", if (isUnpaid) "inactive" else "active")
    }

    override fun onRefillBalanceClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_TOP_UP,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onPushNotificationClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_PUSH,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    /**
     * action is passed through unchanged as actionbar_action, so whatever string the caller uses
     * becomes the reported value.
     */
    override fun onOptionsActionClick(action: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_ACTION_BAR,
            params = mapOf(
                Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME),
                Pair(ACTIONBAR_ACTION, action)
            )
        )
    }

    override fun onNavigateToSharingDonorMain() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_SHARE_RESOURCE,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onAddingWifiRouterItemClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_ADD_ROUTER_CLICK,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    /**
     * storyPreview is reported under stories_url and is not checked or trimmed.
     */
    override fun onStoriesPreviewClick(storyPreview: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_STORIES_CLICK,
            params = mapOf(
                Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME),
                Pair(STORIES_URL, storyPreview)
            )
        )
    }

    override fun onTabBarMainClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_MAIN,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onTabBarPromoClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_PROMO,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onTabBarServicesClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_SERVICES,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onTabBarShopClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_SHOP,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    override fun onTabBarFinanceClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_FINANCE,
            params = mapOf(Pair(AMPLITUDE_EVENT_VERSION_KEY, AMPLITUDE_EVENT_VERSION_NAME))
        )
    }

    /**
     * Carries no VERSION entry; isSuccess picks reload_status, e.g. blockType balance_block with
     * false gives {block_name=balance_block, reload_status=error}.
     */
    override fun onRefreshBlockClick(blockType: String, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_REFRESH_BLOCK_CLICK,
            params = mapOf(
                Pair(BLOCK_NAME, blockType),
                Pair(RELOAD_STATUS, if (isSuccess) SUCCESS_STATUS else ERROR_STATUS)
            )
        )
    }

    /**
     * The throwable itself is not sent; only the result of getErrorType goes out as error_name.
     */
    override fun onFullscreenErrorRefreshClick(throwable: Throwable) {
        val errorType = throwable.getErrorType()
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_REFRESH_PAGE_CLICK,
            params = mapOf(Pair(ERROR_NAME, errorType))
        )
    }

    /**
     * blockType is reported as status_name under MainDisplay_Status_Show, not as block_name as in
     * the refresh event.
     */
    override fun onSuccessLoadBlock(blockType: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_STATUS_SHOW,
            params = mapOf(Pair(STATUS_NAME, blockType))
        )
    }

    /**
     * Uses inline string keys and is the only method here that passes analyticsScope, set to
     * AttributionAnalyticsScope; the others leave it at the default of sendEvent. isDeferred true
     * reports action INSTALLED and false reports EXISTED.
     */
    override fun trackDeeplinkTraffic(shortUrl: String, deeplinkValue: String, isDeferred: Boolean) {
        analyticsManager.sendEvent(
            event = "Deeplink_Click",
            params = mapOf(
                Pair("url", shortUrl),
                Pair("action", if (isDeferred) "INSTALLED" else "EXISTED"),
                Pair("deeplink_value", deeplinkValue)
            ),
            analyticsScope = AttributionAnalyticsScope
        )
    }

    /**
     * serviceId and status are sent as given, with no VERSION entry.
     */
    override fun onRoamingCardClick(serviceId: String, status: String) {
        analyticsManager.sendEvent(
            event = ROAMING_CARD,
            params = mapOf(
                Pair(SERVICE_ID, serviceId),
                Pair(STATUS, status)
            )
        )
    }
}

private const val MAIN_DISPLAY_TOP_UP = "MainDisplay_TopUp_Click"

private const val MAIN_DISPLAY_ACTION_BAR = "MainDisplay_ActionBar_Click"

private const val MAIN_DISPLAY_PUSH = "MainDisplay_Push_Click"

private const val MAIN_DISPLAY_ADD_ROUTER_CLICK = "MainDisplay_AddRouter_Click"

private const val MAIN_DISPLAY_STORIES_CLICK = "MainDisplay_Stories_Click"

private const val MAIN_DISPLAY_SHARE_RESOURCE = "MainDisplay_ShareResource_Click"

private const val TAB_BAR_MAIN = "TabBar_Main_Click"

private const val TAB_BAR_PROMO = "TabBar_Promo_Click"

private const val TAB_BAR_SERVICES = "TabBar_Services_Click"

private const val TAB_BAR_SHOP = "TabBar_Shop_Click"

private const val TAB_BAR_FINANCE = "TabBar_Finance_Click"

private const val MAIN_DISPLAY_REFRESH_BLOCK_CLICK = "MainDisplay_RefreshBlock_Click"

private const val MAIN_DISPLAY_REFRESH_PAGE_CLICK = "MainDisplay_RefreshPage_Click"

private const val MAIN_DISPLAY_STATUS_SHOW = "MainDisplay_Status_Show"

/**
 * Value and key of the version pair added to the click events; changing either alters every such
 * event at once.
 */
private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"

private const val ACTIONBAR_ACTION = "actionbar_action"

private const val STORIES_URL = "stories_url"

private const val BLOCK_NAME = "block_name"

private const val RELOAD_STATUS = "reload_status"

private const val SUCCESS_STATUS = "success"

private const val ERROR_STATUS = "error"

private const val ERROR_NAME = "error_name"

private const val STATUS_NAME = "status_name"

/**
 * Public, unlike the other constants here, so code outside this file can pass them as blockType;
 * none is referenced in this file.
 */
const val BALANCE_BLOCK = "balance_block"

const val TARIFF_CARD_BLOCK = "tariff_card_block"

const val BOUNDED_ACCOUNTS_BLOCK = "bounded_accounts_block"

const val STORIES_BLOCK = "stories_block"

const val CONTENT_OPTIONS_BLOCK = "content_options_block"

const val ROAMING_CARD_BLOCK = "roaming_card_block"

/**
 * Private although declared after the public block names; used only by onRoamingCardClick.
 */
private const val ROAMING_CARD = "MainDisplay_RoamingCard_Click"

private const val SERVICE_ID = "service_id"

private const val STATUS = "status"
