package kz.zalvafen.core.api.model.error

import com.google.gson.annotations.SerializedName

/**
 * API модель обертки для ошибки или сообщения.
 *
 * @property title заголовок
 * @property subtitle подзаголовок
 * @property iconUrl URL иконки
 * @property action действие
 */
data class WrapperApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName(value = "subtitle", alternate = ["subTitle"])
    val subtitle: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("action")
    val action: String?
)
