/*
 * Maps three channel cases to the string values they carry.
 */
package kz.zalvafen.obm.offer.api.domain.model.channel

enum class Channel(val value: String) {
    RECONNECT("rechargeOffer"),
    CHANGE_TARIFF("pricePlanPage"),
    ANTI_DOWNGRADE("antidowngrade")
}
