/*
 * Gson shape for a body with a single nullable status string, serialized under the key "status".
 */
package kz.zalvafen.ecosystemsub.impl.data.model

import com.google.gson.annotations.SerializedName

internal class YandexConnectionStatusRequestApiModel(
    @SerializedName("status") val status: String?
)
