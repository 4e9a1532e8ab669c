/*
 * Holds one content option as read by Gson from the annotated JSON keys. All fields are nullable,
 * and validation happens in ContentOptionApiModelMapper rather than here.
 */
package kz.talrevia.content.options.impl.root.data.model

import com.google.gson.annotations.SerializedName

/**
 * Only code, action and type decide whether the option is kept. The remaining fields just receive
 * defaults when they are absent.
 */
data class ContentOptionApiModel(

    @SerializedName(value = "code")
    val code: String?,

    @SerializedName(value = "title")
    val title: String?,

    @SerializedName(value = "action")
    val action: String?,

    @SerializedName(value = "iconUrl")
    val iconUrl: String?,

    @SerializedName(value = "isNew")
    val isNew: Boolean?,

    @SerializedName(value = "type")
    val type: String?,

    @SerializedName(value = "confirmationBottomSheet")
    val confirmationBottomSheet: ConfirmationBottomSheetApiModel?

)
