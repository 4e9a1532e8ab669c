package kz.zalvafen.core.api.model.button

import com.google.gson.annotations.SerializedName

/**
 * API модель кнопки.
 *
 * @property title текст кнопки
 * @property action действие кнопки
 * @property type тип кнопки
 * @property disabled флаг отключения кнопки
 * @property actionType тип действия
 * @property code код кнопки
 */
data class ButtonApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("action")
    val action: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("disabled")
    val disabled: Boolean?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("code")
    val code: String?
)
