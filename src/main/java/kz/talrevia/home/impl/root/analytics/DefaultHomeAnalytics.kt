/*
 * Implements ExternalHomeAnalytics by forwarding each hook to AnalyticsManager. Tariff id and
 * balance go out as user properties, and everything else goes out as a named event with a
 * parameter map. The tap and sheet-shown events carry the fixed pair VERSION=1, while login, block
 * refresh, page refresh and block status events carry status, error or block fields instead.
 * Throwables are reduced to one of three error-type strings by two private extension properties.
 * The public block-name constants give callers a fixed set of values for the blockType arguments.
 */
package kz.talrevia.home.impl.root.analytics

import java.math.BigDecimal
import kz.talrevia.home.api.root.analytics.ExternalHomeAnalytics
import kz.zalvafen.analytics.AnalyticsManager
import kz.zalvafen.core.domain.error.DataConnectionError
import kz.zalvafen.core.domain.error.DataConnectionErrorCode

/**
 * This pair is added to thirteen of the events below, so changing the value changes the version
 * tag on all of them at once.
 */
private const val AMPLITUDE_EVENT_VERSION_KEY = "VERSION"
private const val AMPLITUDE_EVENT_VERSION_NAME = "1"

/**
 * These are user-property names, not event names, and only sendUserProperty uses them.
 */
private const val TARIFF_ID = "tariff_id"
private const val BALANCE = "balance"

/**
 * Both login outcomes use this one event name, and the status parameter tells success from
 * failure.
 */
private const val LOGIN_SUCCESS = "Login_Success"
private const val MAIN_DISPLAY_TOP_UP = "MainDisplay_TopUp_Click"
private const val MAIN_DISPLAY_PUSH = "MainDisplay_Push_Click"
private const val MAIN_DISPLAY_MY_TARIFF = "MainDisplay_MyTarif_Click"
private const val MAIN_DISPLAY_ACTION_BAR = "MainDisplay_ActionBar_Click"
private const val ACTIONBAR_ACTION = "actionbar_action"
private const val ROAMING_MAIN_DISPLAY_POPUP_SELECT_PACKAGE = "MainDisplay_PopUp_SelectPackage"
private const val MAIN_DISPLAY_SHARE_RESOURCE = "MainDisplay_ShareResource_Click"
private const val MAIN_DISPLAY_ADD_ROUTER_CLICK = "MainDisplay_AddRouter_Click"
private const val MAIN_DISPLAY_STORIES_CLICK = "MainDisplay_Stories_Click"
/**
 * This is the parameter key under which onStoriesPreviewClick sends its storyPreview string.
 */
private const val STORIES_URL = "stories_url"
private const val TAB_BAR_MAIN = "TabBar_Main_Click"
private const val TAB_BAR_PROMO = "TabBar_Promo_Click"
private const val TAB_BAR_SERVICES = "TabBar_Services_Click"
private const val TAB_BAR_MORE = "TabBar_More_Click"
private const val TAB_BAR_FINANCE = "TabBar_Finance_Click"
private const val MAIN_DISPLAY_REFRESH_BLOCK_CLICK = "MainDisplay_RefreshBlock_Click"
private const val BLOCK_NAME = "block_name"
private const val RELOAD_STATUS = "reload_status"
private const val MAIN_DISPLAY_REFRESH_PAGE_CLICK = "MainDisplay_RefreshPage_Click"
private const val ERROR_NAME = "error_name"
private const val MAIN_DISPLAY_STATUS_SHOW = "MainDisplay_Status_Show"
private const val STATUS_NAME = "status_name"

/**
 * These are shared parameter keys and values. SUCCESS_STATUS and ERROR_STATUS serve both the login
 * status and the block reload status.
 */
private const val STATUS = "status"
private const val ERROR_TYPE = "error_type"
private const val ERROR_STATUS = "error"
private const val SUCCESS_STATUS = "success"
/**
 * These are the three error categories that onLoginFailed and onFullscreenErrorRefreshClick derive
 * from a Throwable. Anything that is not recognised becomes unknown_error.
 */
private const val INTERNET_ERROR_TYPE = "internet_error"
private const val SERVER_ERROR_TYPE = "server_error"
private const val UNKNOWN_ERROR_TYPE = "unknown_error"

// Блоки основного экрана
const val BALANCE_BLOCK = "balance_block"
/**
 * Unlike the constants above, these names are public, so callers can pass them as blockType to
 * onRefreshBlockClick and onSuccessLoadBlock. This class itself never reads them.
 */
const val TARIFF_CARD_BLOCK = "tariff_card_block"
const val STORIES_BLOCK = "stories_block"
const val BOUNDED_ACCOUNTS_BLOCK = "bounded_accounts_block"
const val ALGA_BANNER_BLOCK = "alga_banner_block"
const val CONTENT_OPTIONS_BLOCK = "content_options_block"
const val RECIPIENT_RESOURCE_BLOCK = "recipient_resource_block"

/**
 * Holds no state besides the injected manager, so separate instances send identical events for
 * identical calls.
 */
internal class DefaultHomeAnalytics(
    private val analyticsManager: AnalyticsManager
) : ExternalHomeAnalytics {

    /**
     * Sends the Long id as-is as the tariff_id user property, and no event is sent.
     */
    override fun onSetTariffId(id: Long) {
        analyticsManager.sendUserProperty(
            property = TARIFF_ID,
            value = id
        )
    }

    /**
     * Sends the BigDecimal value itself, not a formatted string, under the balance user property.
     */
    override fun onSetBalance(balance: BigDecimal) {
        analyticsManager.sendUserProperty(
            property = BALANCE,
            value = balance
        )
    }

    override fun onLoginSuccess() {
        analyticsManager.sendEvent(
            event = LOGIN_SUCCESS,
            params = mapOf(
                STATUS to SUCCESS_STATUS,
            ),
        )
    }

    /**
     * Reports a failure under the same Login_Success event as success, with status=error plus an
     * error_type.
     */
    override fun onLoginFailed(throwable: Throwable) {
        analyticsManager.sendEvent(
            event = LOGIN_SUCCESS,
            params = mapOf(
                STATUS to ERROR_STATUS,
                ERROR_TYPE to when {
                    // The two checks never both match, since a DataConnectionError has one code.
                    // For example, code TIMEOUT gives server_error, and any other Throwable, such
                    // as an IllegalStateException, gives unknown_error.
                    throwable.isConnectionError -> INTERNET_ERROR_TYPE
                    throwable.isTimeoutError -> SERVER_ERROR_TYPE
                    else -> UNKNOWN_ERROR_TYPE
                },
            ),
        )
    }

    override fun onRefillBalanceClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_TOP_UP,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
            ),
        )
    }

    override fun onPushNotificationClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_PUSH,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
            ),
        )
    }

    override fun onTariffCardClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_MY_TARIFF,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
            ),
        )
    }

    /**
     * The action string is forwarded unchanged alongside the version tag.
     */
    override fun onOptionsActionClick(action: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_ACTION_BAR,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                ACTIONBAR_ACTION to action
            ),
        )
    }

    /**
     * Sent when the roaming welcome bottom sheet is shown, not on a tap, under the popup
     * package-selection event name.
     */
    override fun onShowRoamingWelcomeBottomSheet() {
        analyticsManager.sendEvent(
            event = ROAMING_MAIN_DISPLAY_POPUP_SELECT_PACKAGE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            ),
        )
    }

    override fun onNavigateToSharingDonorMain() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_SHARE_RESOURCE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            ),
        )
    }

    override fun onAddingWifiRouterItemClick() {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_ADD_ROUTER_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            ),
        )
    }

    /**
     * storyPreview is sent under the stories_url key whatever its content.
     */
    override fun onStoriesPreviewClick(storyPreview: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_STORIES_CLICK,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME,
                STORIES_URL to storyPreview
            ),
        )
    }

    /**
     * The five tab-bar methods differ only in their event name, and each sends just the version
     * tag.
     */
    override fun onTabBarMainClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_MAIN,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    override fun onTabBarPromoClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_PROMO,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    override fun onTabBarServicesClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_SERVICES,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    override fun onTabBarMoreClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_MORE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    override fun onTabBarFinanceClick() {
        analyticsManager.sendEvent(
            event = TAB_BAR_FINANCE,
            params = mapOf(
                AMPLITUDE_EVENT_VERSION_KEY to AMPLITUDE_EVENT_VERSION_NAME
            )
        )
    }

    /**
     * isSuccess becomes reload_status success or error, and no version tag is added. For example,
     * (balance_block, false) gives block_name=balance_block and reload_status=error.
     */
    override fun onRefreshBlockClick(blockType: String, isSuccess: Boolean) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_REFRESH_BLOCK_CLICK,
            params = mapOf(
                BLOCK_NAME to blockType,
                RELOAD_STATUS to if (isSuccess) SUCCESS_STATUS else ERROR_STATUS,
            )
        )
    }

    /**
     * Uses the same three-way error mapping as onLoginFailed, but under the error_name key and
     * without a status field.
     */
    override fun onFullscreenErrorRefreshClick(throwable: Throwable) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_REFRESH_PAGE_CLICK,
            params = mapOf(
                ERROR_NAME to when {
                    throwable.isConnectionError -> INTERNET_ERROR_TYPE
                    throwable.isTimeoutError -> SERVER_ERROR_TYPE
                    else -> UNKNOWN_ERROR_TYPE
                }
            )
        )
    }

    /**
     * Sends blockType as status_name; for example, stories_block gives status_name=stories_block.
     */
    override fun onSuccessLoadBlock(blockType: String) {
        analyticsManager.sendEvent(
            event = MAIN_DISPLAY_STATUS_SHOW,
            params = mapOf(
                STATUS_NAME to blockType,
            )
        )
    }

    /**
     * True only for a DataConnectionError whose code is NO_CONNECTION; the is check smart-casts
     * the receiver so its code can be read. Being private, it is usable only inside this class.
     */
    private val Throwable.isConnectionError: Boolean
        get() = this is DataConnectionError && code == DataConnectionErrorCode.NO_CONNECTION

    /**
     * Has the same shape for TIMEOUT, so a DataConnectionError with any other code matches neither
     * property and maps to unknown_error.
     */
    private val Throwable.isTimeoutError: Boolean
        get() = this is DataConnectionError && code == DataConnectionErrorCode.TIMEOUT
}
