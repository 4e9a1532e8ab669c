/*
 * Holds four nullable prepayment strings read from the with, without, placeholder and
 * prepaymentTitle keys, and any key absent from JSON stays null.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffPrepaymentTemplateApiModel(
    @SerializedName("with")
    val with: String?,
    @SerializedName("without")
    val without: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("prepaymentTitle")
    val prepaymentTitle: String?,
)
