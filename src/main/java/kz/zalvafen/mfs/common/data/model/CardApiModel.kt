/*
 * Gson reads the JSON number and imgLink keys into cardMask and imageLink, and any field may be
 * null.
 */
package kz.zalvafen.mfs.common.data.model

import com.google.gson.annotations.SerializedName

data class CardApiModel(
    @SerializedName("id")
    val id: String?,
    @SerializedName("number")
    val cardMask: String?,
    @SerializedName("imgLink")
    val imageLink: String?
)
