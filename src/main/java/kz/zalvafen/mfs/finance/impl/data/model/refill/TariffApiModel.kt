/*
 * Gson shape of a tariff list in which items maps to tariffItems and each item's price maps to
 * fee.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill

import com.google.gson.annotations.SerializedName

/**
 * These are plain classes, not data classes, so equality is by reference.
 */
class TariffApiModel(@SerializedName("items") val tariffItems: List<TariffItemApiModel>?) {

    class TariffItemApiModel(
            @SerializedName("title") val title: String?,
            @SerializedName("subtitle") val subTitle: String?,
            @SerializedName("price") val fee: Double?
    )
}
