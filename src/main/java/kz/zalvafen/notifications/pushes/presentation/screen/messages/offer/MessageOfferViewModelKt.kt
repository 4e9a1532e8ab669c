package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

/**
 * Button action values, matched exactly and case-sensitively in onButtonClicked.
 */
private const val OFFER_ACTION_CANCEL_CAMPAIGN = "cancelCampaign"
private const val OFFER_ACTION_CLOSE = "close"
private const val OFFER_ACTION_CONNECT = "connect"
private const val OFFER_ACTION_GO_TO_CAMPAIGN = "goToCampaign"
private const val PUSH_TYPE_CAMPAIGN_OFFER = 6
