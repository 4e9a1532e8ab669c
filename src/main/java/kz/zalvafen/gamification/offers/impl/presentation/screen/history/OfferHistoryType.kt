/*
 * Lists the two history categories, whose names equal the type strings used by the filter items.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.history

enum class OfferHistoryType {
    PROMOCODE,
    SERVICE,
}
