package kz.zalvafen.gamification.offers.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The loyalty points block of the offer details: the balance, what the offer spends, and whether
 * spending is switched on.
 */
internal data class OfferDetailsLoyaltyApiModel(
    @SerializedName("balanceAll")
    val balanceAll: Float?,
    @SerializedName("balanceAllText")
    val balanceAllText: String?,
    @SerializedName("balanceSpent")
    val balanceSpent: Float?,
    @SerializedName("balanceSpentText")
    val balanceSpentText: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("servId")
    val servId: Int?,
    @SerializedName("spendStatus")
    val spendStatus: Boolean?,
)
