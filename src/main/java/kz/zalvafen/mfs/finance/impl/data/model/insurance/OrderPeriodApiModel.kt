/*
 * Gson model for an order period; the JSON items list is exposed as unavailableDates, beside a
 * nullable integer period.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class OrderPeriodApiModel(
    @SerializedName("items")
    val unavailableDates: List<DateApiModel>?,
    @SerializedName("period")
    val period: Int?
) {
    class DateApiModel(
        @SerializedName("date")
        val date: String?
    )
}
