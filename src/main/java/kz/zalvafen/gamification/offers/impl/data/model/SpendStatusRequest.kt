package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Body of the spend-status request: the service whose loyalty points are spent and how many.
 */
internal data class SpendStatusRequest(
    @SerializedName("servId")
    val servId: Int,
    @SerializedName("spendValue")
    val spendValue: Float,
    @SerializedName("isAbsoluteSpend")
    val isAbsoluteSpend: Boolean,
)
