/*
 * Gson-read title and subtitle pair for scroll info, both possibly null.
 */
package kz.talrevia.roaming.impl.service.detail.data.models

import com.google.gson.annotations.SerializedName

data class ScrollInfoApiModel(
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
)
