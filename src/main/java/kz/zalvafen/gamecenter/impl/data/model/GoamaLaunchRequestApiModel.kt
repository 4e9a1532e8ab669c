/*
 * Gson body that carries a single nullable order value.
 */
package kz.zalvafen.gamecenter.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class GoamaLaunchRequestApiModel(
    @SerializedName("order")
    val order: Int?,
)
