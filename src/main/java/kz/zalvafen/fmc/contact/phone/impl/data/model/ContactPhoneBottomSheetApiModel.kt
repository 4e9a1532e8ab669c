/*
 * Gson-mapped bottom sheet from the contact phone API: code, title, subtitle and buttons, each
 * null when its key is absent.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName
import kz.zalvafen.core.api.model.button.ButtonApiModel

class ContactPhoneBottomSheetApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("buttons")
    val buttons: List<ButtonApiModel>?
)
