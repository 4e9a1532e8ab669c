/*
 * Holds the parameter keys, parameter values and event names that OffersAnalytics sends. The
 * string values are what the analytics backend receives, so editing one renames that event or key
 * in the reported data.
 */
package kz.zalvafen.gamification.offers.impl.presentation.analytics

internal const val TITLE = "title"
internal const val OFFER_TYPE = "offerType"
/**
 * The key under which almost every offer id is sent; its value is "id", not "offerId".
 */
internal const val OFFER_ID = "id"
/**
 * CONNECTED and FAILED are the STATUS values chosen in OffersAnalytics.
 */
internal const val CONNECTED = "Connected"
internal const val FAILED = "Failed"
internal const val IS_GAME = "isGame"
internal const val STATUS = "status"
/**
 * NO and YES are sent only with the GAME key; IS_GAME instead receives Boolean.toString output.
 */
internal const val NO = "no"
internal const val YES = "yes"
internal const val NAME = "name"
internal const val TYPE ="type"
internal const val GAME = "game"
internal const val FOR_ME_OFFER_INFO_CLICK = "Info_Offer_Click"
internal const val PARTNER_COPY_CLICK = "Partner_Copy_Click"
internal const val HISTORY_OFFERS_OFFERS_CLICK = "HistoryOffers_Offers_Click"
internal const val HISTORY_OFFERS_ALL_OFFERS_CLICK = "HistoryOffers_AllOffers_Click"
internal const val OFFER_BUTTON_CLICK = "Offer_Button_Click"
internal const val OFFER_COPY_GO_CLICK = "Offer_CopyGo_Click"
internal const val CONNECT_STATUS_BUTTON_CLICK = "ConnectStatus_Button_Click"
internal const val FOR_YOU_REPLENISH_CLICK = "ForYou_Replenish_Click"
internal const val FOR_YOU_CANCEL_CLICK = "ForYou_Cancel_Click"
internal const val FOR_YOU_USE_POINT_CLICK = "ForYou_UsePoints_Click"

internal const val GAME_OFFER_CONNECT_CLICK = "GameOffer_Connect_Click"
internal const val GAME_PROMOCODE_SAVE_CLICK = "GamePromocodes_Save_Click"

internal const val SHOW_SORT_CLICK = "Show_Sort_Click"

internal const val FOR_ME_CONNECTION_STATUS = "ForMe_ConnectStatus"
