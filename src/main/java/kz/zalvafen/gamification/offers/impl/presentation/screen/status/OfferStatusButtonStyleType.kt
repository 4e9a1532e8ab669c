/*
 * Visual styles for status-screen buttons, each with a lowercase string key.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.status

internal enum class OfferStatusButtonStyleType(val text: String) {
    Primary(text = "primary"),
    Secondary(text = "secondary"),
}
