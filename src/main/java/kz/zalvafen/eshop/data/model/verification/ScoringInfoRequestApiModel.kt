/*
 * Request body naming the product, sent as productId.
 */
package kz.zalvafen.eshop.data.model.verification

import com.google.gson.annotations.SerializedName

class ScoringInfoRequestApiModel constructor(
    @SerializedName("productId") val productId: Long,
)
