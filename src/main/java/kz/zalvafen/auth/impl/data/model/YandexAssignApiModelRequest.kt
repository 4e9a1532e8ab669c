package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Модель для передачи данных в запрос привязки партнёра
 */
class YandexAssignApiModelRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("partnerId") val partnerId: String = "example-partner-id"
)
