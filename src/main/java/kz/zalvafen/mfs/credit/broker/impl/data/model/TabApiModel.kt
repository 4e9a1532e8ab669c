/*
 * Gson shape of a tab: nullable title and code strings.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName

internal class TabApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("code") val code: String?
)
