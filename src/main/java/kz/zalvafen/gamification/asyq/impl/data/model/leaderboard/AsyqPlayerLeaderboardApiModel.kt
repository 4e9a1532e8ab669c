/*
 * Gson-mapped player leaderboard response: a title, two timer strings, daily and weekly periods of
 * ranked players, a prize history and two text states. Each Period pairs its player list with a
 * separate currentPlace entry of the same Player shape, and emptyState and topState share the same
 * title and description shape.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.leaderboard

import com.google.gson.annotations.SerializedName

internal data class AsyqPlayerLeaderboardApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("dayTimer")
    val dayTimer: String?,
    @SerializedName("weekTimer")
    val weekTimer: String?,
    @SerializedName("daily")
    val daily: Period?,
    @SerializedName("weekly")
    val weekly: Period?,
    @SerializedName("prizeHistory")
    val prizeHistory: PrizeHistory?,
    @SerializedName("emptyState")
    val emptyState: EmptyState?,
    @SerializedName("topState")
    val topState: EmptyState?,
) {
    data class Period(
        @SerializedName("players")
        val players: List<Player>?,
        @SerializedName("currentPlace")
        val currentPlace: Player?,
    )

    /**
     * Unlike the rules model, place and score are numeric here and subscriberId is a Long; each
     * stays nullable, so absent keys leave null.
     */
    data class Player(
        @SerializedName("place")
        val place: Int?,
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("subscriberId")
        val subscriberId: Long?,
        @SerializedName("score")
        val score: Int?,
    )

    data class PrizeHistory(
        @SerializedName("prizes")
        val prizes: List<Prize>?,
    )

    /**
     * prizeDate is kept as a raw string; this model does no date parsing.
     */
    data class Prize(
        @SerializedName("prizeDate")
        val prizeDate: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
    )

    data class EmptyState(
        @SerializedName("title")
        val title: String?,
        @SerializedName("description")
        val description: String?,
    )
}
