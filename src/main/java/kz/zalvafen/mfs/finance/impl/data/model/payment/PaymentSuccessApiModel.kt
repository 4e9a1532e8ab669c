/*
 * Models the JSON body of a payment success response for Gson: a favorites flag, a page code, a
 * screen with buttons, a list of extra actions and an optional bottom sheet of labelled fields.
 * Nested classes mirror nested JSON objects, and every property is nullable, so a missing key
 * arrives as null and readers must check each value.
 */
package kz.zalvafen.mfs.finance.impl.data.model.payment

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * JSON keys come from the annotations, not the property names; the flag is read from
 * "existsInFavorite" although the property is existInFavorites.
 */
data class PaymentSuccessApiModel(
    @SerializedName("existsInFavorite")
    val existInFavorites: Boolean?,
    @SerializedName("pageCode")
    val pageCode: String?,
    @SerializedName("screen")
    val screen: Screen?,
    @SerializedName("extraActions")
    val extraActions: List<ExtraAction>?,
    @SerializedName("bottomSheet")
    val bottomSheet: BottomSheet?
) {
    data class BottomSheet(
        @SerializedName("title")
        val title: String?,
        @SerializedName("fields")
        val fields: List<Field>?
    ) {
        /**
         * On read, Gson fills iconUrl from either "icon" or "iconUrl"; on write it emits "icon".
         */
        data class Field(
            @SerializedName("title")
            val title: String?,
            @SerializedName("value")
            val value: String?,
            @SerializedName(value = "icon", alternate = ["iconUrl"])
            val iconUrl: String?
        )
    }

    data class ExtraAction(
        @SerializedName("code")
        val code: String?,
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("type")
        val type: String?,
        @SerializedName("actionType")
        val actionType: String?,
        @SerializedName("action")
        val action: String?
    )

    data class Screen(
        @SerializedName("title")
        val title: String?,
        @SerializedName("subtitle")
        val subtitle: String?,
        @SerializedName("iconUrl")
        val iconUrl: String?,
        @SerializedName("buttons")
        val buttons: List<ButtonApiModel>?
    )
}
