/*
 * Response body holding one optional server message, read by Gson.
 */
package kz.zalvafen.detailing.impl.data.model

import com.google.gson.annotations.SerializedName

data class MessageApiModel(

    @SerializedName("message")
    val message: String?

)
