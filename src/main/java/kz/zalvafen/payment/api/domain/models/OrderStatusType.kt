/*
 * Classifies an order status as positive, neutral or negative.
 */
package kz.zalvafen.payment.api.domain.models

enum class OrderStatusType {
    POSITIVE,
    NEUTRAL,
    NEGATIVE,
    UNKNOWN
    ;

    companion object {
        /**
         * Exact, case-sensitive match on lowercase names; any other string becomes UNKNOWN.
         */
        fun getOrderStatusTypeByName(type: String) = when (type) {
            "positive" -> POSITIVE
            "neutral" -> NEUTRAL
            "negative" -> NEGATIVE
            else -> UNKNOWN
        }
    }
}
