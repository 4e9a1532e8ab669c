/*
 * Gson model holding the single message field that the result mapper reads.
 */
package kz.zalvafen.fmc.sharing.impl.data.model

import com.google.gson.annotations.SerializedName

data class SharingResultApiModel(
    @SerializedName("message") val message: String?
)
