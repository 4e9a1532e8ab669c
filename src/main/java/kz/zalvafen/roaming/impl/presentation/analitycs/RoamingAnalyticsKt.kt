/*
 * Holds the event names, parameter keys and action values that RoamingAnalytics sends. Most are
 * internal to the module; CONNECT_ERROR and CONNECT_SUCCESS are public. JvmName sets the Java
 * facade class name.
 */
@file:JvmName("RoamingAnalyticsKt")

package kz.zalvafen.roaming.impl.presentation.analitycs

// Аналитика

internal const val ACTION = "action"

internal const val COUNTRY = "country"

internal const val DETAILS_MORE_CLICK = "Details_More_Click"

internal const val DISCOUNT_CALL_ABROAD_CLICK = "DiscountsCallsAbroad_Country_Click"

internal const val ID = "id"

internal const val PAGE_TITLE = "pageTitle"

internal const val POPUP_CONNECT_CLICK = "PopUp_Connect_Click"

internal const val POPUP_DISCONNECT_CLICK = "PopUp_disconnect_Click"

/**
 * These three action values are matched exactly, including case, in RoamingAnalytics' when
 * branches. Any other string makes those methods send nothing.
 */
internal const val CONNECT = "connect"

internal const val DISCONNECT = "disconnect"

internal const val RECONNECT = "reconnect"

/**
 * Parameter key shared by the screen-load events and the action result events.
 */
internal const val RESPONSE_CODE = "responseCode"

/**
 * The connect, disconnect and reconnect event names carry a Services_ prefix even though the
 * constants are named ROAMING_.
 */
internal const val ROAMING_CONNECT_CLICK = "Services_Connect_Click"

internal const val ROAMING_CONNECT_OK_CLICK = "Services_Connect_OK_Click"

internal const val ROAMING_COUNTRY_CHOOSE_CLICK = "Roaming_Country_choose_Click"

internal const val ROAMING_COUNTRY_CLICK = "Roaming_Country_Click"

internal const val ROAMING_DISCONNECT_CLICK = "Services_Disconnect_Click"

internal const val ROAMING_DISCONNECT_OK_CLICK = "Services_Disconnect_OK_Click"

internal const val ROAMING_RECOMMENDATION_CLICK = "Roaming_Recommendation_Click"

internal const val ROAMING_ROAMING_CLICK = "Roaming_roaming_Click"

internal const val ROAMING_ROAM_PACKAGES_CLICK = "Roaming_roam_packages_More"

internal const val ROAMING_RECONNECT_CLICK = "Services_Reconnect_Click"

internal const val ROAMING_RECONNECT_OK_CLICK = "Services_Reconnect_OK_Click"

internal const val ROAMING_VALID_PACKAGES_CLICK = "Roaming_ValidPackages_Click"

const val CONNECT_ERROR = "error"

const val CONNECT_SUCCESS = "success"

internal const val SCREEN_ROAMING = "Screen_Roaming"

internal const val SCREEN_ROAMING_COUNTRY = "Screen_RoamingCountry"

/**
 * This is the camel-case key; the popup and main-screen package events write service_id literally
 * instead.
 */
internal const val SERVICE_ID = "serviceId"

internal const val SERVICE_MORE_CLICK = "Services_More_Click"

internal const val SERVICE_TAB_CLICK = "Services_Tab_Click"

internal const val SERVICE_TOP_UP_CLICK = "Services_TopUp_Click"

internal const val SUCCESS_PAGE_OFFER_CLICK = "SuccessPage_Offer_Click"

internal const val TITLE = "title"

internal const val ROAMING_STATUS_CODE = "statusCode"

/**
 * These Ints are turned into strings with toString before sending, so statusCode arrives as "200"
 * or "400".
 */
internal const val SUCCESS_STATUS_CODE = 200

internal const val ERROR_STATUS_CODE = 400
