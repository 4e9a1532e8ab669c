/*
 * Reports whether connecting an offer succeeded, with a message that defaults to null.
 */
package kz.zalvafen.notifications.pushes.presentation.model.messages.offer

data class ConnectOfferStatusNavigationResult(val isSuccess: Boolean,
                                              val message: String? = null)
