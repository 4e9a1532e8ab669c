/*
 * Holds a form's texts, numeric id and maximum score as Gson reads them from JSON; every field is
 * nullable, so an absent key is left null.
 */
package kz.zalvafen.mfs.finance.impl.data.model.csi

import com.google.gson.annotations.SerializedName

data class CsiFormApiModel(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("placeholder")
    val placeholder: String?,
    @SerializedName("buttonText")
    val buttonText: String?,
    @SerializedName("maxScore")
    val maxScore: Int?
)
