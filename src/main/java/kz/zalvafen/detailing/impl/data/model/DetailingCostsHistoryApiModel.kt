/*
 * Gson shape of the cost-history payload: a title plus days, with each day holding its own list of
 * costs. Every field is nullable because absent JSON keys stay null, and the mapper turns those
 * nulls into empty values.
 */
package kz.zalvafen.detailing.impl.data.model

import com.google.gson.annotations.SerializedName

data class DetailingCostsHistoryApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("days")
    val days: List<DaysApiModel>?
) {

    data class DaysApiModel(
        @SerializedName("date")
        val date: String?,
        @SerializedName("costs")
        val costs: List<CostsApiModel>?
    )

    /**
     * Amount and time arrive as strings and are passed through without being parsed.
     */
    data class CostsApiModel(
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("description")
        val description: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("time")
        val time: String?,
        @SerializedName("mfsId")
        val mfsId: String?
    )
}
