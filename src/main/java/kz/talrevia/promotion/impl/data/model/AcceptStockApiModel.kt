/*
 * Deserializes an accept response whose only JSON field is a nullable id.
 */
package kz.talrevia.promotion.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class AcceptStockApiModel(
    @SerializedName("id") val id: String?
)
