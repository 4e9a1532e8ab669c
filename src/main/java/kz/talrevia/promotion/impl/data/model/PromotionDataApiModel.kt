/*
 * Outer envelope whose data key wraps the PromotionApiModel payload.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class PromotionDataApiModel(
    @SerializedName("data") val data: PromotionApiModel?
)
