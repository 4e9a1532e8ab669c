/*
 * Request body for a status update, sent as JSON with a single status field.
 */
package kz.zalvafen.agreements.impl.data.model

import com.google.gson.annotations.SerializedName

internal data class UpdateAgreedStatusApiModel(
    @SerializedName(value = "status")
    val status: Boolean?,
)
