/*
 * Maps two screen cases to the string values each carries.
 */
package kz.zalvafen.obm.offer.api.domain.model.channel

enum class Screen(val value: String) {
    MY_TARIFF("myTariff"),
    CHANGE_TARIFF("changeTariff")
}
