/*
 * Describes an order form with an id, title, amount input with bounds, a period choice and button
 * text.
 */
package kz.zalvafen.mfs.credit.broker.impl.domain.model

data class Order(
    val id: String,
    val title: String,
    val principal: Principal,
    val period: Period,
    val buttonText: String,
) {
    data class Principal(
        val placeholder: String,
        val label: String,
        val minAmount: Int,
        val maxAmount: Int,
        val chips: List<InputItem>,
    )

    data class Period(
        val title: String,
        val label: String,
        val items: List<InputItem>,
    )

    /**
     * Title and integer value pair, used both for principal chips and for period items.
     */
    data class InputItem(
        val title: String,
        val value: Int,
    )
}
