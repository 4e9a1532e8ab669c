/*
 * Gson-mapped result holding a code string and a message, both of which may be null.
 */
package kz.zalvafen.gamification.asyq.impl.data.model.subscription

import com.google.gson.annotations.SerializedName

internal data class AsyqSubscriptionResultApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
)
