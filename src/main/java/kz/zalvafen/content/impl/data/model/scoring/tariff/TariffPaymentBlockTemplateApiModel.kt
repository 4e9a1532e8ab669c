/*
 * Holds two payment block templates of the same type, keyed withTariff and withoutTariff, and
 * either may be null.
 */
package kz.zalvafen.content.impl.data.model.scoring.tariff

import com.google.gson.annotations.SerializedName

data class TariffPaymentBlockTemplateApiModel(
    @SerializedName("withTariff")
    val withTariff: PaymentBlockTemplateApiModel?,
    @SerializedName("withoutTariff")
    val withoutTariff: PaymentBlockTemplateApiModel?,
)
