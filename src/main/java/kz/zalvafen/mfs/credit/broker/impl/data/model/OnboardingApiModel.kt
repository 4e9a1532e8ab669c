/*
 * Gson shape of an onboarding screen: title, tabs, buttons and a body with two lists. One list is
 * instructions with titled items; the other is products, each with terms, a bank name and an image
 * link. Every field is nullable.
 */
package kz.zalvafen.mfs.credit.broker.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

internal class OnboardingApiModel(
    @SerializedName("screen") val screen: ScreenApiModel?
) {
    class ScreenApiModel(
        @SerializedName("title") val title: String?,
        @SerializedName("tabs") val tabs: List<TabApiModel>?,
        @SerializedName("body") val body: BodyApiModel?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    ) {
        class BodyApiModel(
            @SerializedName("onboarding") val instructions: InstructionsApiModel?,
            @SerializedName("products") val products: ProductsApiModel?
        ) {
            class InstructionsApiModel(
                @SerializedName("title") val title: String?,
                @SerializedName("items") val items: List<ItemApiModel>?
            ) {
                class ItemApiModel(
                    @SerializedName("title") val title: String?
                )
            }

            class ProductsApiModel(
                @SerializedName("title") val title: String?,
                @SerializedName("items") val items: List<ItemApiModel>?
            ) {
                /**
                 * This ItemApiModel differs from the one in InstructionsApiModel; both share a
                 * simple name, so outside code must qualify which one it means.
                 */
                class ItemApiModel(
                    @SerializedName("terms") val terms: String?,
                    @SerializedName("bankName") val bankName: String?,
                    @SerializedName("bankImgLink") val bankImgLink: String?
                )
            }
        }
    }
}
