/*
 * Gson-deserialized tariff template in which the JSON keys chips, title, fields, segments and
 * prepayment map to nullable properties, so any key missing from the response leaves its property
 * null.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffTemplateApiModel(
    @SerializedName("chips")
    val tariffChips: TariffChipsTemplateApiModel?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("fields")
    val fields: TariffFieldsTemplateApiModel?,
    @SerializedName("segments")
    val segments: TariffSegmentsTemplateApiModel?,
    @SerializedName("prepayment")
    val prepayment: TariffPrepaymentTemplateApiModel?
)
