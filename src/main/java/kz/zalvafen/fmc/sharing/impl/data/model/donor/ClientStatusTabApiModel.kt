/*
 * Gson model of one client-status tab entry: code, title, image and description, each null when
 * its key is absent.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

data class ClientStatusTabApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("description") val description: String?,
)
