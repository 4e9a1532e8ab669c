/*
 * Maps the scoring tariff template JSON onto nested Gson models, with one nullable property per
 * top-level key, and Gson leaves any absent key null.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class ScoringTariffTemplateApiModel(
    @SerializedName("total")
    val total: ScoringTariffTotalTemplateApiModel?,
    @SerializedName("button")
    val button: ScoringTariffButtonTemplateApiModel?,
    @SerializedName("errors")
    val errors: ErrorsTemplateApiModel?,
    @SerializedName("tariff")
    val tariff: TariffTemplateApiModel?,
    @SerializedName("paymentBlock")
    val paymentBlock: TariffPaymentBlockTemplateApiModel?,
    @SerializedName("preorderInfo")
    val preorderInfo: PreorderInfoApiModel?,
    @SerializedName("preorderButton")
    val preorderButton: PreorderButtonApiModel?,
)
