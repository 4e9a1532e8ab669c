/*
 * Gson-mapped error payload with a title, a subtitle and buttons from the shared core button
 * model, where every field may be null.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.subscription

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal data class AsyqSubscriptionErrorApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?,
)
