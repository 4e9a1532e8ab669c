/*
 * Gson maps JSON into texts, a highest score, remaining attempts and buttons; every property is
 * nullable, so a missing key gives null rather than zero or an empty list.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.game

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class AsyqGameFinishApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("highestScore")
    val highestScore: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("remainingAttempts")
    val remainingAttempts: Int?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
