package kz.zalvafen.service.impl.data.model

import com.google.gson.annotations.SerializedName

/**
 * Results of a service search, and the message shown when there are none.
 */
class ServiceSearchApiModel(
    @SerializedName("searchResults")
    val searchResults: List<Result?>?,
    @SerializedName("searchResultsEmptyMessage")
    val searchResultsEmptyMessage: String?
) {
    class Result(
        @SerializedName("serviceId")
        val serviceId: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?
    )
}
