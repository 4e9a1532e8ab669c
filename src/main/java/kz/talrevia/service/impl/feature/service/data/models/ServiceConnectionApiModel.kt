/*
 * Gson-bound body of a service connection response; every field is nullable, so absent JSON keys
 * simply become null.
 */
package kz.talrevia.service.impl.feature.service.data.models

import com.google.gson.annotations.SerializedName

class ServiceConnectionApiModel(
    @SerializedName("message")
    val message: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonsApiModel>?,
)
