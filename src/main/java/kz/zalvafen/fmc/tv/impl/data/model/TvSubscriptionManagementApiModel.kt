/*
 * Gson model of a TV subscription management block: a title and a description, both nullable.
 */
package kz.zalvafen.fmc.tv.impl.data.model

import com.google.gson.annotations.SerializedName

class TvSubscriptionManagementApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?
)
