/*
 * Request body for recording a search entry; the Kotlin query property is serialized under the
 * JSON key name.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

internal class RingtoneSearchResultApiModelRequest(
    @SerializedName("name")
    val query: String,
    @SerializedName("service")
    val service: String,
    @SerializedName("type")
    val type: String
)
