/*
 * Gson-parsed response holding only an optional message, null when the JSON omits it.
 */
package kz.zalvafen.mfs.finance.impl.data.model.refill.service

import com.google.gson.annotations.SerializedName

data class DeleteServiceRefillApiModel(
    @SerializedName("message")
    val message: String?
)
