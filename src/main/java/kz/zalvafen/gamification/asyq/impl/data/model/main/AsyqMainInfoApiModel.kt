/*
 * Gson-mapped shape of the main game info response: first-visit and subscription flags, an
 * attempts count with a timer value, a season string and a list of buttons.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.main

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "main" fills buttons, and every field is nullable because Gson leaves absent keys
 * null.
 */
internal data class AsyqMainInfoApiModel(
    @SerializedName("isFirstTime") val isFirstTime: Boolean?,
    @SerializedName("isSubscribed") val isSubscribed: Boolean?,
    @SerializedName("attemptsQuantity") val attemptsQuantity: Int?,
    @SerializedName("timerAttempts") val timerAttempts: Long?,
    @SerializedName("season") val season: String?,
    @SerializedName("main") val buttons: List<Button>?,
) {

    /**
     * One entry of the "main" array.
     */
    data class Button(
        @SerializedName("title") val title: String?,
        @SerializedName("actionType") val actionType: String?,
        @SerializedName("action") val action: String?,
    )
}
