/*
 * Describes a payment service as a list item, adding a type resolved from a service-name string.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.payment.regular

data class MfsPaymentService(
    override val title: String,
    override val image: String,
    override val code: String,
    val type: PaymentServiceType,
) : PaymentListItem(
    title,
    image,
    code,
) {
    enum class PaymentServiceType(
        private val serviceName: String,
    ) {
        REGULAR("default"),
        PACKS("games-debt"),
        DEBT("balance-debt"),
        PARKING("parking"),
        UNKNOWN("unknown"),
        ;

        fun getServiceName(): String = serviceName

        companion object {
            /**
             * Matches the name exactly and case-sensitively: "parking" gives PARKING, while
             * "Parking" or any unlisted name gives UNKNOWN, so lookup never throws.
             */
            fun getTypeByNameOrUnknown(name: String): PaymentServiceType = entries.firstOrNull { it.getServiceName() == name } ?: UNKNOWN
        }
    }
}
