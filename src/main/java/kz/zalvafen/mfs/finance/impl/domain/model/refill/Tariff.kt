/*
 * A tariff as a list of titled items, with each fee kept as text.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill

data class Tariff(val tariffItems: List<TariffItem>) {
    data class TariffItem(
        val title: String,
        val subTitle: String,
        val fee: String
    )
}
