/*
 * Gson-mapped response listing game services, each with a title, a description, a numeric service
 * id and shared core buttons.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.subscription

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * A missing gameServices key yields null, not an empty list.
 */
internal data class AsyqAvailableSubscriptionsApiModel(
    @SerializedName("gameServices") val gameServices: List<GameService>?,
) {

    data class GameService(
        @SerializedName("title") val title: String?,
        @SerializedName("description") val description: String?,
        @SerializedName("serviceId") val serviceId: Int?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
    )
}
