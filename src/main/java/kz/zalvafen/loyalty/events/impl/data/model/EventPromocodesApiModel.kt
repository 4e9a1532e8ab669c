package kz.zalvafen.loyalty.events.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * One entry of the "eventPromocodes" JSON list. Its nulls become empty values when mapped.
 */
data class EventPromocodesApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("promocodeInfo")
    val promocodeInfo: String?,
    @SerializedName("expiryDate")
    val expiryDate: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("promocodeId")
    val promocodeId: Long?,
    @SerializedName("isPromocodeTaken")
    val isPromocodeTaken: Boolean?,
)
