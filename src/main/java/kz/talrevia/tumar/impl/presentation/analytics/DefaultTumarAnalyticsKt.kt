/*
 * Holds the shared parameter keys, event names and status values used by DefaultTumarAnalytics.
 * They are internal, so only this module can see them.
 */
package kz.talrevia.tumar.impl.presentation.analytics

/**
 * Parameter key for an outcome, always paired with SUCCESS_STATUS or ERROR_STATUS.
 */
internal const val STATUS = "status"

internal const val SAFE_INTERNET_CATEGORY = "category"
internal const val SAFE_INTERNET_CATEGORY_ID = "category_id"

internal const val SAFE_INTERNET_CONNECT_CLICK_EVENT = "SafeInternet_Connect_Click"
internal const val SAFE_INTERNET_DISCONNECT_CLICK_EVENT = "SafeInternet_Disconnect_Click"
internal const val SAFE_INTERNET_PAGE_VIEW_EVENT = "SafeInternet_Page_View"
internal const val SAFE_INTERNET_CATEGORY_OFF_CLICK_EVENT = "SafeInternet_CategoryOff_Click"
internal const val SAFE_INTERNET_CATEGORY_ON_CLICK_EVENT = "SafeInternet_CategoryOn_Click"
internal const val SAFE_INTERNET_CATEGORY_ON_OFF_STATUS_EVENT = "SafeInternet_CategoryOnOff_Status"
internal const val SAFE_INTERNET_MORE_SERVICE_CLICK_EVENT = "SafeInternet_MoreService_Click"
internal const val SAFE_INTERNET_MORE_STATA_CLICK_EVENT = "SafeInternet_MoreStata_Click"
internal const val SAFE_INTERNET_CATEGORY_SETTING = "SafeInternet_CategorySetting_Click"
/**
 * These two subcategory events use the CategorySetting prefix instead of SafeInternet, although
 * their constant names suggest otherwise.
 */
internal const val SAFE_INTERNET_CATEGORY_SUBCATEGORY_ON = "CategorySetting_CategoryOn_Click"
internal const val SAFE_INTERNET_CATEGORY_SUBCATEGORY_OFF = "CategorySetting_CategoryOff_Click"
internal const val SAFE_INTERNET_SUBSCRIBE_PAGE_BUTTON_CLICK = "SafeInternet_Subscribe_Click"
internal const val SAFE_INTERNET_SUBSCRIBE_PAGE_OPEN = "SafeInternet_Subscribe_View"
/**
 * Changing either of these two values changes the status of every event that reports an outcome.
 */
internal const val SUCCESS_STATUS = "success"
internal const val ERROR_STATUS = "error"
