/*
 * Maps the main page response: a screen with a title, an image link, a list of brands and a titled
 * list of steps. All fields are nullable, so any missing JSON key leaves its property null.
 */
package kz.zalvafen.mfs.credit.car.impl.data.model

import com.google.gson.annotations.SerializedName

internal class MainPageApiModel(
    @SerializedName("screen")
    val screen: ScreenApiModel?,
) {
    /**
     * The JSON key imgLink is read into imageLink here and in BrandApiModel. The Kotlin property
     * can be renamed freely, but the annotation value must keep matching the JSON.
     */
    class ScreenApiModel(
        @SerializedName("title")
        val title: String?,
        @SerializedName("imgLink")
        val imageLink: String?,
        @SerializedName("brands")
        val brands: List<BrandApiModel>?,
        @SerializedName("steps")
        val steps: StepsApiModel?,
    ) {
        class BrandApiModel(
            @SerializedName("id")
            val id: String?,
            @SerializedName("name")
            val name: String?,
            @SerializedName("price")
            val price: String?,
            @SerializedName("imgLink")
            val imageLink: String?,
        )

        class StepsApiModel(
            @SerializedName("title")
            val title: String?,
            @SerializedName("items")
            val items: List<ItemApiModel>?,
        ) {
            class ItemApiModel(
                @SerializedName("title")
                val title: String?,
            )
        }
    }
}
