/*
 * Domain model holding one promocode string.
 */
package kz.zalvafen.gamification.offers.impl.domain.model

data class ConnectedPromocode(
    val promocode: String
)
