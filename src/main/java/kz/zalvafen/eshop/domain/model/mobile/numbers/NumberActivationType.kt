/*
 * Lists two activation types, each with a fixed string in nameString.
 */
package kz.zalvafen.eshop.domain.model.mobile.numbers

enum class NumberActivationType(val nameString: String) {
    ByBalanceFill("balanceFill"),
    ByTariff("tariff"),
}
