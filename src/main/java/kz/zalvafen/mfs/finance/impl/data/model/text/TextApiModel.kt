/*
 * Holds one text under the language keys kk, ru and en; Gson leaves absent keys null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.text

import com.google.gson.annotations.SerializedName

class TextApiModel(
    @SerializedName("kk")
    val kk: String?,
    @SerializedName("ru")
    val ru: String?,
    @SerializedName("en")
    val en: String?
)
