/*
 * Gson binding for a connect reply; its only field, message, may be null.
 */
package kz.zalvafen.fmc.service.impl.data.model

import com.google.gson.annotations.SerializedName

class ServiceConnectApiModel(
    @SerializedName("message")
    val message: String?
)
