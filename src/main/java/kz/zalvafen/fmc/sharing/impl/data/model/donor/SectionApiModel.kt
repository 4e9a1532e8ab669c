/*
 * Gson fills this JSON section entry, matching each property to its @SerializedName key.
 */
package kz.zalvafen.fmc.sharing.impl.data.model.donor

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so an absent key stays null.
 */
data class SectionApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("sectionTitle") val sectionTitle: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("action") val action: String?,
    @SerializedName("icon") val icon: String?
)
