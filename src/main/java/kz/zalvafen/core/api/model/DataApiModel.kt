package kz.zalvafen.core.api.model

import com.google.gson.annotations.SerializedName

/**
 * The common envelope of backend responses: the payload sits under "data". It is null when the key
 * is absent.
 */
data class DataApiModel<T>(
    @SerializedName("data")
    val data: T?,
)
