/*
 * Gson-mapped result of a sharing request: a message and an optional nested processing result.
 */
package kz.talrevia.sharing.impl.common.data.model

import com.google.gson.annotations.SerializedName

data class SharingResultApiModel(

    @SerializedName("message")
    val message: String?,

    @SerializedName("processingResult")
    val processingResult: ProcessingResultApiModel?

)
