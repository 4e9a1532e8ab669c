/*
 * Gson-mapped result holding only a nullable message.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName

class ContactPhoneResultApiModel(
    @SerializedName("message")
    val message: String?
)
