/*
 * Gson fills this JSON service entry by @SerializedName key.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

/**
 * The active property is read as a nullable String, not a Boolean.
 */
data class ServiceApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("active") val active: String?
)
