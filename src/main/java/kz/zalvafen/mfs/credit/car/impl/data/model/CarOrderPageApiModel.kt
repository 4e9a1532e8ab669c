/*
 * Maps the order page response: a screen object carries a car model, full name and phone, cities
 * that each list their dealers, buttons and an agreement block. Every field is nullable, so
 * callers must cope with absent keys. Buttons reuse the shared ButtonApiModel type from the core
 * module.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class CarOrderPageApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel?,
) {
    class ScreenApiModel(
        @SerializedName("name")
        val name: String?,
        @SerializedName("carModel")
        val carModel: CarModelApiModel?,
        @SerializedName("fullName")
        val fullName: String?,
        @SerializedName("phone")
        val phone: String?,
        @SerializedName("cities")
        val cities: List<CityApiModel>?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?,
        @SerializedName("agreement")
        val agreement: AgreementApiModel?,
    ) {
        /**
         * Dealers are nested under each city, so a dealer list is reached only through its city.
         */
        class CityApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("dealers")
            val dealers: List<DealerApiModel>?,
        ) {
            class DealerApiModel(
                @SerializedName("id")
                val id: String?,
                @SerializedName("name")
                val name: String?,
            )
        }

        /**
         * The title, highlight and url are kept as received strings and are not checked here.
         */
        class AgreementApiModel(
            @SerializedName("title")
            val title: String?,
            @SerializedName("highlight")
            val highlight: String?,
            @SerializedName("url")
            val url: String?,
        )

        /**
         * Unlike the car list model, this one carries a title and subtitle instead of a name and
         * price.
         */
        class CarModelApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
        )
    }
}
