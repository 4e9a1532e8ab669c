/*
 * Gson target for the safe internet statistics response: an active flag, a statistics block with a
 * list of insights, and a banner. Counts come as nullable Ints, so an absent count is null rather
 * than zero.
 */
package kz.talrevia.tumar.impl.data.model.banner

import com.google.gson.annotations.SerializedName

/**
 * Statistics banner of the safe internet service: Gson leaves missing keys null.
 */
data class TumarStatisticsApiModel(
    @SerializedName("isTumarActive")
    val isTumarActive: Boolean?,
    @SerializedName("statistics")
    val statistics: Statistics?,
    @SerializedName("banner")
    val banner: Banner?,
) {
    /**
     * totalCount is a separate field; nothing here checks that it matches the insight counts.
     */
    data class Statistics(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subTitle")
        val subTitle: String?,
        @SerializedName("insights")
        val insights: List<Insight?>?,
        @SerializedName("icon")
        val icon: String?,
        @SerializedName("totalCount")
        val totalCount: Int?,
    ) {
        /**
         * One insight; code is kept as a raw string.
         */
        data class Insight(
            @SerializedName("title")
            val title: String?,
            @SerializedName("code")
            val code: String?,
            @SerializedName("iconUrl")
            val iconUrl: String?,
            @SerializedName("count")
            val count: Int?,
            @SerializedName("description")
            val description: String?,
        )
    }

    /**
     * action stays a raw string for the caller to interpret.
     */
    data class Banner(
        @SerializedName("image")
        val image: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("action")
        val action: String?,
    )
}
