/*
 * Gson model for an insurance screen: a titled list of tabs, where each tab has a type and its own
 * lists of products and orders. Every field and list is nullable, so readers must handle missing
 * JSON keys or empty lists.
 */
package kz.zalvafen.mfs.finance.impl.data.model.insurance

import com.google.gson.annotations.SerializedName

class InsuranceTabsApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("tabs")
    val tabs: List<TabApiModel>?
) {
    class TabApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("products")
        val products: List<ProductApiModel>?,
        @SerializedName("orders")
        val orders: List<OrderApiModel>?
    ) {
        /**
         * Product card entry; the JSON keys subtitle and imgLink fill subTitle and imageLink.
         */
        class ProductApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("subtitle")
            val subTitle: String?,
            @SerializedName("imgLink")
            val imageLink: String?
        )

        /**
         * Order entry that carries a productId and keeps its start and end dates as raw strings,
         * so no date parsing happens here.
         */
        class OrderApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("productId")
            val productId: String?,
            @SerializedName("title")
            val title: String?,
            @SerializedName("startDate")
            val startDate: String?,
            @SerializedName("endDate")
            val endDate: String?,
            @SerializedName("imgLink")
            val imageLink: String?
        )
    }
}
