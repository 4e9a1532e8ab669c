package kz.zalvafen.gamification.offers.impl.presentation.analytics

private const val TITLE = "title"
private const val OFFER_TYPE = "offerType"
/**
 * Every event that uses OFFER_ID reports the offer id under the plain key "id".
 */
private const val OFFER_ID = "id"
/**
 * Values for STATUS. Connected is also sent unconditionally by the copy-go event.
 */
private const val CONNECTED = "Connected"
private const val FAILED = "Failed"
private const val IS_GAME = "isGame"
private const val STATUS = "status"
/**
 * YES and NO are used only with GAME. IS_GAME carries Boolean.toString() instead.
 */
private const val NO = "no"
private const val YES = "yes"
private const val NAME = "name"
private const val TYPE ="type"
private const val GAME = "game"
private const val FOR_ME_OFFER_INFO_CLICK = "Info_Offer_Click"
private const val PARTNER_COPY_CLICK = "Partner_Copy_Click"
private const val HISTORY_OFFERS_OFFERS_CLICK = "HistoryOffers_Offers_Click"
private const val HISTORY_OFFERS_ALL_OFFERS_CLICK = "HistoryOffers_AllOffers_Click"
private const val OFFER_BUTTON_CLICK = "Offer_Button_Click"
private const val OFFER_COPY_GO_CLICK = "Offer_CopyGo_Click"
private const val CONNECT_STATUS_BUTTON_CLICK = "ConnectStatus_Button_Click"
private const val FOR_YOU_REPLENISH_CLICK = "ForYou_Replenish_Click"
private const val FOR_YOU_CANCEL_CLICK = "ForYou_Cancel_Click"
private const val FOR_YOU_USE_POINT_CLICK = "ForYou_UsePoints_Click"

private const val GAME_OFFER_CONNECT_CLICK = "GameOffer_Connect_Click"
private const val GAME_PROMOCODE_SAVE_CLICK = "GamePromocodes_Save_Click"

private const val SHOW_SORT_CLICK = "Show_Sort_Click"

private const val FOR_ME_CONNECTION_STATUS = "ForMe_ConnectStatus"
