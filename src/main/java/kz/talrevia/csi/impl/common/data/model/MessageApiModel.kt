/*
 * Gson model with one nullable message string under the message key.
 */
package kz.talrevia.csi.impl.common.data.model

import com.google.gson.annotations.SerializedName

class MessageApiModel(
    @SerializedName("message") val message: String?,
)
