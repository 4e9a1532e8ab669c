package kz.zalvafen.notifications.pushes.domain.model

/**
 * The subscriber's answer to an offer sent in a push message.
 */
enum class OfferStatus {
    ACCEPT,
    REJECT,
}
