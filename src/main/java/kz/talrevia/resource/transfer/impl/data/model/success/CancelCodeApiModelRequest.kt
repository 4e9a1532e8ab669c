/*
 * Gson maps the single nullable cancelCode field to and from the JSON key cancelCode.
 */
package kz.talrevia.resource.transfer.impl.data.model.success

import com.google.gson.annotations.SerializedName

data class CancelCodeApiModelRequest(
    @SerializedName("cancelCode") val cancelCode: String?
)
