package kz.zalvafen.notifications.pushes.data.model

import com.google.gson.annotations.SerializedName

/**
 * The paging block of a page of push messages, as the server sends it.
 */
data class PageableApiModel(
    @SerializedName("offset")
    val offset: Int? = null,
    @SerializedName("sort")
    val sort: SortApiModel? = null,
    @SerializedName("pageNumber")
    val pageNumber: Int? = null,
    @SerializedName("pageSize")
    val pageSize: Int? = null,
    @SerializedName("paged")
    val paged: Boolean? = null,
    @SerializedName("unpaged")
    val unpaged: Boolean? = null
)
