/*
 * Gson response model holding a single promocode, which is nullable.
 */
package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class ConnectedPromocodeApiModel(
    @SerializedName("promocode") val promocode: String?
)
