package kz.zalvafen.fmc.sharing.impl.data.model.number.addition

import com.google.gson.annotations.SerializedName

/**
 * Запрос на добавление номера.
 */
data class AddNumberRequest(
    @SerializedName("name") val name: String?,
    @SerializedName("deviceType") val deviceType: String?
)
