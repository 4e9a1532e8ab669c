/*
 * Action strings that handleButtonClick matches against the button action. Any other value is
 * ignored.
 */
package kz.zalvafen.obm.offer.impl.presentation.screen.offer

internal const val ACTION_CANCEL_OFFER = "cancelOffer"

internal const val ACTION_SHOW_OFFER_BOTTOM_SHEET = "showOfferBottomSheet"

internal const val ACTION_SHOW_OFFER_CONFIRMATION_BOTTOM_SHEET = "showOfferConfirmationBottomSheet"

internal const val ACTION_SKIP_OFFER = "skipOffer"
