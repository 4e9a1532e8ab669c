/*
 * Gson model of a tariff constructor page: a list of blocks, each holding resources, plus
 * promotion text, tariff info and a button typed by TariffActionApiModel. Every property is
 * nullable because Gson builds objects without Kotlin's null checks and leaves absent keys null.
 */
package kz.talrevia.tariff.impl.data.model

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class ConstructorPageApiModel(
    @SerializedName("constructor")
    val constructor: List<Block>?,
    @SerializedName("promotion")
    val promotion: String?,
    @SerializedName("tariffInfo")
    val tariffInfo: TariffInfo?,
    @SerializedName("button")
    val button: TariffActionApiModel?
) {
    /**
     * The block type is kept as a raw string, so readers of this model decide what each value
     * means.
     */
    data class Block(
        @SerializedName("type")
        val type: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("resources")
        val resources: List<Resource>?
    ) {
        /**
         * The price is BigDecimal, so Gson reads the JSON number without floating-point rounding;
         * for example, 1990.50 stays exactly 1990.50.
         */
        data class Resource(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("promotion")
            val promotion: String?,
            @SerializedName("subtitle")
            val subtitle: String?,
            @SerializedName("price")
            val price: BigDecimal?,
            @SerializedName("valueIcon")
            val valueIcon: String?,
            @SerializedName("unlimitedServiceIcons")
            val unlimitedServiceIcons: List<String>?
        )
    }

    data class TariffInfo(
        @SerializedName("id")
        val id: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("period")
        val period: String?
    )
}
