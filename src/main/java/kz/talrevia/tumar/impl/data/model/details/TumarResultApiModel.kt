package kz.talrevia.tumar.impl.data.model.details

import com.google.gson.annotations.SerializedName

/**
 * Answer to plugging or unplugging the service: the message to show.
 */
data class TumarResultApiModel(
    @SerializedName("message")
    val message: String?,
)
