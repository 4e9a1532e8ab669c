/*
 * Holds a name, a quantity and a timerAttempts count, all nullable, as Gson reads them from JSON.
 */
package kz.zalvafen.gamification.offers.impl.data.model.gameBanner

import com.google.gson.annotations.SerializedName

internal data class AttemptsApiModel(
    @SerializedName("name") val name: String?,
    @SerializedName("quantity") val quantity: Int?,
    @SerializedName("timerAttempts") val timerAttempts: Int?,
)
