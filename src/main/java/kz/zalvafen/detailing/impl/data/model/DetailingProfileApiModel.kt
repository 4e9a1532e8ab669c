package kz.zalvafen.detailing.impl.data.model

import com.google.gson.annotations.SerializedName

// Модель данных для деталировок

data class DetailingProfileApiModel(

    @SerializedName("notificationEmail")
    val notificationEmail: String?,
)
