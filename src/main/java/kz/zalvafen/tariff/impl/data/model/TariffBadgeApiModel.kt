/*
 * Holds one tariff badge parsed by Gson: an id, title text, and a color kept as an unparsed
 * string.
 */
package kz.zalvafen.tariff.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.libraries.common.data.model.TextApiModel

data class TariffBadgeApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("title")
    val title: TextApiModel?,
    @SerializedName("color")
    val color: String?
)
