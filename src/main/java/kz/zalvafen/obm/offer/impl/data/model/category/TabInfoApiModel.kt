/*
 * Gson model holding a category tab's display title and code, both nullable.
 */
package kz.zalvafen.obm.offer.impl.data.model.category

import com.google.gson.annotations.SerializedName

internal class TabInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?,
)
