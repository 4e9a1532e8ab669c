/*
 * Holds the nullable card object read from the JSON card key.
 */
package kz.zalvafen.mfs.common.data.model

import com.google.gson.annotations.SerializedName

internal data class RefillAddCardApiModel(
    @SerializedName("card")
    val card: CardApiModel?,
)
