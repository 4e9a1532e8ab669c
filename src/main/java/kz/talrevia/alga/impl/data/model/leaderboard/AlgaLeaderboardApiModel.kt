/*
 * Gson model of a leaderboard response: header texts, a remaining time, ranked entries, a share
 * image and two information panels that use one shape.
 */
package kz.talrevia.alga.impl.data.model.leaderboard

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * As data classes, these models compare by value, so two parsed responses with the same contents
 * are equal.
 */
data class AlgaLeaderboardApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("remainingTime")
    val remainingTime: String?,
    @SerializedName("ratings")
    val ratings: List<Leader>?,
    @SerializedName("bottomSheet")
    val bottomSheet: InfoBottomSheet?,
    @SerializedName("shareImage")
    val shareImage: String?,
    @SerializedName("informationBlock")
    val informationBlock: InfoBottomSheet?
) {

    /**
     * One ranking row. Because currentUser is a nullable Boolean, code that reads it must handle
     * null as well as false.
     */
    data class Leader(
        @SerializedName("rank")
        val rank: Int?,
        @SerializedName("rankTitle")
        val rankTitle: String?,
        @SerializedName("msisdn")
        val msisdn: String?,
        @SerializedName("currentUser")
        val currentUser: Boolean?,
        @SerializedName("image")
        val image: String?,
        @SerializedName("steps")
        val steps: String?
    )

    /**
     * Both bottomSheet and informationBlock use this shape. Its buttons reuse the shared
     * ButtonApiModel from the core api package.
     */
    data class InfoBottomSheet(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )
}
