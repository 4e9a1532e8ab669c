/*
 * Holds three nullable tariff field strings read from the calls, internet and contractPeriod JSON
 * keys.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffFieldsTemplateApiModel(
    @SerializedName("calls")
    val calls: String?,
    @SerializedName("internet")
    val internet: String?,
    @SerializedName("contractPeriod")
    val contractPeriod: String?,
)
