/*
 * Confirmation title and subtitle attached to a stock action, both nullable.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class StocksActionDataApiModel(
    @SerializedName("confirmationTitle") val confirmationTitle: String?,
    @SerializedName("confirmationSubtitle") val confirmationSubtitle: String?
)
