package kz.talrevia.qazyna.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * The message shown when a study topic ends. Gson leaves missing keys null.
 */
class ResultMessageApiModel(
    @SerializedName(value = "title")
    val title: String?,
    @SerializedName(value = "message")
    val message: String?
)
