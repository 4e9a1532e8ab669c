/*
 * Gson model of a splash category as a code and name pair, both optional.
 */
package kz.zalvafen.communications.engagement.impl.data.model

import com.google.gson.annotations.SerializedName

data class OnboardingSplashCategoryApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("name")
    val name: String?,
)
