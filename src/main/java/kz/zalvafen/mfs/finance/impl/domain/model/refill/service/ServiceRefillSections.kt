/*
 * Immutable model of a service refill view: a titled list of sections, each grouping services,
 * plus an optional message and an optional suggestion.
 */
package kz.zalvafen.mfs.finance.impl.domain.model.refill.service

data class ServiceRefillSections(
    val title: String,
    val sections: List<Section>,
    val message: String?,
    val suggestion: Suggestion?
) {
    data class Section(
        val title: String,
        val description: String,
        val services: List<Service>
    ) {
        /**
         * Price and next payment time are kept as plain strings; subscriptionId may be null while
         * serviceId is always present.
         */
        data class Service(
            val serviceId: Int,
            val subscriptionId: String?,
            val isAutopayEnabled: Boolean,
            val name: String,
            val price: String,
            val nextPaymentAt: String
        )
    }

    data class Suggestion(
        val title: String,
        val description: String,
        val action: String
    )
}
