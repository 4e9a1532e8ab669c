/*
 * Gson model of rejection details. reason is nullable and defaults to null.
 */
package kz.zalvafen.scoring.impl.data.model.order

import com.google.gson.annotations.SerializedName

data class ScoringRejectApiModel(
    @SerializedName("reason")
    val reason: String? = null
)
