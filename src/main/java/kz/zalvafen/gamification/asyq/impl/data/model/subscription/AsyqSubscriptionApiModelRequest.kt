/*
 * Request body carrying one service id, which is non-null here.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.subscription

import com.google.gson.annotations.SerializedName

internal data class AsyqSubscriptionApiModelRequest(
    @SerializedName("serviceId") val serviceId: Int,
)
