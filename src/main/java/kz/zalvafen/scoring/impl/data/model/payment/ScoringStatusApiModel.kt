/*
 * Gson model of a scoring status: a numeric statusCode plus optional details, both nullable.
 */
package kz.zalvafen.scoring.impl.data.model.payment

import com.google.gson.annotations.SerializedName

data class ScoringStatusApiModel(
    @SerializedName("statusCode")
    val statusCode: Int? = null,
    @SerializedName("details")
    val details: ScoringStatusDetailsApiModel? = null

)
