/*
 * Enumerates four offer kinds, including an UNKNOWN constant.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

enum class OfferType {
    PROMOCODE,
    SERVICE,
    PRIZE,
    UNKNOWN
}
