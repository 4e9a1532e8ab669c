/*
 * Holds a titled costs history as days in list order, each day carrying its own list of cost
 * entries.
 */
package kz.zalvafen.detailing.impl.domain.model

data class DetailingCostsHistory(
    val title: String,
    val days: List<Days>
) {
    /**
     * One cost entry, with every field, amount and time included, kept as a string.
     */
    data class Costs(
        val iconUrl: String,
        val name: String,
        val description: String,
        val amount: String,
        val type: String,
        val time: String,
        val mfsId: String
    )

    data class Days(
        val date: String,
        val costs: List<Costs>
    )
}
