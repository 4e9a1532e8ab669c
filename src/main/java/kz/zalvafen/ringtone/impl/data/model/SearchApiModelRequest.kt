/*
 * Paged search request body whose size is 10 when a caller omits it, set by its own constant here.
 */
package kz.zalvafen.ringtone.impl.data.model

import com.google.gson.annotations.SerializedName

private const val SIZE_DEFAULT_VALUE = 10

internal class SearchApiModelRequest(
    @SerializedName("query")
    val query: String,
    @SerializedName("page")
    val page: Int,
    @SerializedName("size")
    val size: Int = SIZE_DEFAULT_VALUE
)
