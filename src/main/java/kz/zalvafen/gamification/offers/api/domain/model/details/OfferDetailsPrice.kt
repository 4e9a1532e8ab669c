/*
 * New and old price of an offer, both kept as strings.
 */
package kz.zalvafen.gamification.offers.api.domain.model.details

data class OfferDetailsPrice(val newPrice: String, val oldPrice: String)
