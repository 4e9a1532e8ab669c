/*
 * One details button, identified by code and type, with its title and bottom sheets; every field
 * is nullable.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName

class ContactPhoneDetailsButtonApiModel(
    @SerializedName("code")
    val code: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("bottomSheets")
    val bottomSheets: List<ContactPhoneBottomSheetApiModel>?
)
