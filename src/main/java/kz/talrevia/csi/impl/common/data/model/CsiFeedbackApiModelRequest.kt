/*
 * Request body for sending CSI feedback; Gson writes each property under its SerializedName key,
 * and comment may be null.
 */
package kz.talrevia.csi.impl.common.data.model

import com.google.gson.annotations.SerializedName

data class CsiFeedbackApiModelRequest(
    @SerializedName("score") val score: Int,
    @SerializedName("csiType") val csiType: String,
    @SerializedName("type") val type: String,
    @SerializedName("model") val model: String,
    @SerializedName("comment") val comment: String?,
)
