/*
 * Price details of one product as parsed by Gson, including a nested installment object; every
 * field is nullable, so callers must handle a missing sum, discount or old price.
 */
package kz.zalvafen.eshop.data.model.catalog.product

import com.google.gson.annotations.SerializedName

data class PriceApiModel(
    @SerializedName("sum") val sum: Int?,
    @SerializedName("discount") val discount: Int?,
    @SerializedName("noContractSum") val noContractSum: Int?,
    @SerializedName("rentSum") val rentSum: Int?,
    @SerializedName("rent") val rent: Int?,
    @SerializedName("installment") val installment: InstallmentApiModel?,
    @SerializedName("oldPrice") val oldPrice: Int?
)
