package kz.zalvafen.core.api.model.banner

import com.google.gson.annotations.SerializedName

/**
 * API модель действия при клике на баннер.
 *
 * @property action выполняемое действие при клике
 * @property actionType тип действия
 */
data class BannerActionApiModel(
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionType")
    val actionType: String
)
