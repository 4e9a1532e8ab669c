/*
 * Gson fills these nested data classes from JSON: the outer model holds screen texts plus lists of
 * input fields, options, bottom sheets and buttons, and every property is nullable, so callers
 * must handle null.
 */
package kz.talrevia.settings.impl.data.model.imei.content

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

/**
 * The JSON key checkBoxText is bound to the differently cased property checkboxText, so the
 * annotation string must stay as it is when renaming.
 */
data class ImeiContentsApiModel(
    @SerializedName("iconInfo") val iconInfo: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("inputs") val inputs: List<InputField>?,
    @SerializedName("title") val title: String?,
    @SerializedName("options") val options: List<Option>?,
    @SerializedName("checkBoxText") val checkboxText: String?,
    @SerializedName("bottomSheets") val bottomSheets: List<BottomSheet>?,
    @SerializedName("buttons") val buttons: List<ButtonApiModel>?
) {

    /**
     * Both state and value arrive as raw strings, and nothing here parses or checks them.
     */
    data class InputField(
        @SerializedName("code") val code: String?,
        @SerializedName("placeholder") val placeholder: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("value") val value: String?
    )

    data class Option(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("placeholder") val placeholder: String?
    )

    /**
     * Each sheet has its own button list, typed with the same ButtonApiModel as the top-level
     * buttons.
     */
    data class BottomSheet(
        @SerializedName("code") val code: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("subtitle") val subtitle: String?,
        @SerializedName("buttons") val buttons: List<ButtonApiModel>?
    )
}
