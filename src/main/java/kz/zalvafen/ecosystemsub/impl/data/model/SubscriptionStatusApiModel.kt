/*
 * Gson shape of a status response: one nullable string that SubscriptionStatusApiModelMapper
 * compares exactly with SubscriptionStatus entry names.
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

internal class SubscriptionStatusApiModel(
    @SerializedName("status") val status: String?
)
