/*
 * Gson-mapped response model for leaderboard rules: a title, an optional button and a list of
 * tabs, each tab holding a code, a title and separate top and other prize lists. Every field is
 * nullable, so keys absent from the JSON leave null.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.leaderboard

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class AsyqLeaderboardRulesApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("button")
    val button: ButtonApiModel?,
    @SerializedName("tabs")
    val tabs: List<Tab>?,
) {
    data class Tab(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("topPrizes")
        val topPrizes: List<Prize>?,
        @SerializedName("otherPrizes")
        val otherPrizes: List<Prize>?,
    )

    /**
     * Place and amount arrive as strings rather than numbers, so any parsing or formatting is left
     * to whoever reads them.
     */
    data class Prize(
        @SerializedName("place")
        val place: String?,
        @SerializedName("amount")
        val amount: String?,
        @SerializedName("image")
        val image: String?,
    )
}
