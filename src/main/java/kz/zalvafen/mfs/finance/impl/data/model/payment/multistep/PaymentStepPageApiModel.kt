/*
 * Describes one page of a multistep payment as Gson reads it from JSON: the page id and title, the
 * provider codes, banner messages and a list of items that may carry options, prices and input
 * settings. Each property is bound to its JSON key through @SerializedName, and every type is
 * nullable because a key missing from the JSON leaves its property null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment.multistep

import com.google.gson.annotations.SerializedName

/**
 * The banners and items lists can be null as well as empty, so callers must handle both.
 */
data class PaymentStepPageApiModel(
    @SerializedName("pageId") val pageId: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("providerCode") val providerCode: String?,
    @SerializedName("providerServiceCode") val providerServiceCode: String?,
    @SerializedName("banners") val banners: List<Banner>?,
    @SerializedName("items") val items: List<Item>?
) {
    data class Banner(
        @SerializedName("type") val type: String?,
        @SerializedName("text") val text: String?
    )

    /**
     * Nothing here makes options, price, amountInput and litersInput exclusive; one item may carry
     * several at once.
     */
    data class Item(
        @SerializedName("code") val code: String?,
        @SerializedName("type") val type: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("options") val options: List<Option>?,
        @SerializedName("price") val price: Double?,
        @SerializedName("priceHint") val priceHint: String?,
        @SerializedName("amountInput") val amountInput: AmountInput?,
        @SerializedName("litersInput") val litersInput: LitersInput?,
        @SerializedName("amountSuggestions") val amountSuggestions: List<Int>?
    )

    /**
     * The price is a Double, as on Item, while Item's amountSuggestions are whole Ints.
     */
    data class Option(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("price") val price: Double?
    )

    data class AmountInput(
        @SerializedName("title") val title: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("currency") val currency: String?
    )

    /**
     * minLiters is a Double, so a fractional minimum can be expressed; minLitersError is a
     * separate text field.
     */
    data class LitersInput(
        @SerializedName("title") val title: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("unit") val unit: String?,
        @SerializedName("minLiters") val minLiters: Double?,
        @SerializedName("minLitersError") val minLitersError: String?
    )
}
