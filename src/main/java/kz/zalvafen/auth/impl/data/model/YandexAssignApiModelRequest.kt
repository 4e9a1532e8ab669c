package kz.zalvafen.auth.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Private to this file, so only code in this file can read it.
 */
private const val YANDEX_PARTNER_ID = "YOUR_YANDEX_PARTNER_ID"

/**
 * Модель для передачи данных в запрос привязки партнёра
 */
class YandexAssignApiModelRequest(
    @SerializedName("userId") val userId: String,
    @SerializedName("partnerId") val partnerId: String = "example-partner-id"
)
