/*
 * Holds empty, sorted and unsorted flags mapped by Gson; each defaults to null.
 */
package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

data class SortApiModel(
    @SerializedName("empty")
    val empty: Boolean? = null,
    @SerializedName("sorted")
    val sorted: Boolean? = null,
    @SerializedName("unsorted")
    val unsorted: Boolean? = null
)
