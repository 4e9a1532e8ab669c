/*
 * Gson-mapped contact phone details: title, description, the contactPhone value and its buttons,
 * any of which may be null.
 */
package kz.zalvafen.fmc.contact.phone.impl.data.model

import com.google.gson.annotations.SerializedName

class ContactPhoneDetailsApiModel(
    @SerializedName("title")
    val title: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("contactPhone")
    val contactPhone: String?,
    @SerializedName("buttons")
    val buttons: List<ContactPhoneDetailsButtonApiModel>?
)
