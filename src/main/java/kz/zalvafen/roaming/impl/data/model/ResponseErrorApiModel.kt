package kz.zalvafen.roaming.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * API модель ошибки ответа.
 * Содержит код ошибки, сообщение и параметры ошибки.
 */
@Deprecated("Use kz.zalvafen.core.api.model.ApiErrorBody")
data class ResponseErrorApiModel(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("params") val params: ParamsApiModel?
) {
    /**
     * Параметры ошибки.
     */
    data class ParamsApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("button") val button: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("action") val action: String?
    )
}
