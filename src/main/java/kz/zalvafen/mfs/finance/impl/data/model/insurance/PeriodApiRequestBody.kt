package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

/**
 * The period chosen for an order, its first and last dates as the calendar formats them.
 */
data class PeriodApiRequestBody(
    @SerializedName("startDate")
    val startDate: String,
    @SerializedName("endDate")
    val endDate: String
)
