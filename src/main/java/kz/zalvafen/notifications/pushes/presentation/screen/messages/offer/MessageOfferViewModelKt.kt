/*
 * Holds the action strings that buttons are matched against, and the push type number that marks a
 * campaign offer.
 */
package kz.zalvafen.notifications.pushes.presentation.screen.messages.offer

internal const val OFFER_ACTION_CANCEL_CAMPAIGN = "cancelCampaign"
internal const val OFFER_ACTION_CLOSE = "close"
internal const val OFFER_ACTION_CONNECT = "connect"
internal const val OFFER_ACTION_GO_TO_CAMPAIGN = "goToCampaign"
internal const val PUSH_TYPE_CAMPAIGN_OFFER = 6
