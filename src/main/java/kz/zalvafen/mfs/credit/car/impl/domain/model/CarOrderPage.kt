/*
 * Holds what a car order page shows: the chosen model, the applicant's name and phone, the cities
 * with their dealers, the button text and the agreement link.
 */
package kz.zalvafen.mfs.credit.car.impl.domain.model

import kz.zalvafen.core.domain.util.ext.empty

data class CarOrderPage(
    val name: String,
    val carModel: CarModel,
    val fullName: String,
    val phone: String,
    val cities: List<City>,
    val primaryButtonText: String,
    val agreement: Agreement,
) {

    /**
     * Differs from the top-level CarModel domain type because it has title and subtitle instead of
     * name and price.
     */
    data class CarModel(val id: String, val title: String, val subtitle: String)

    data class Agreement(
        val title: String,
        val highlight: String,
        val url: String,
    ) {
        companion object {
            /**
             * An Agreement with all three fields set to String.empty.
             */
            val EMPTY: Agreement = Agreement(
                title = String.empty,
                highlight = String.empty,
                url = String.empty,
            )
        }
    }

    data class City(
        val id: String,
        val name: String,
        val dealers: List<Dealer>,
    ) {
        data class Dealer(val id: String, val name: String)
    }
}
